/*
 * Stand-in for the sharing service's one-key share kit, which can't be had here: the setters
 * that ShareClickListener calls; show(Context) hands the title and text to the phone's own share
 * sheet.
 */
package onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
	String title, titleUrl, text, imagePath, comment, site, siteUrl, notificationText;
	int notificationIcon;
	float latitude, longitude;
	boolean dialogMode;
	ShareContentCustomizeCallback callback;

	public void setNotification(int icon, String text) {
		notificationIcon = icon;
		notificationText = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public void setDialogMode() {
		dialogMode = true;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.callback = callback;
	}

	/**
	 * show() reads only title, text and callback; the other setters just store values here, and
	 * Android's chooser takes the place of the kit's own platform grid.
	 */
	public void show(Context context) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, title);
		share.putExtra(Intent.EXTRA_TEXT, text);
		if (callback != null) {
			callback.onShare(share);
		}
		context.startActivity(Intent.createChooser(share, title));
	}
}
