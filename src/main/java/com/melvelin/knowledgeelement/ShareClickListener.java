/*
 * Opens the share dialog for a knowledge page. The given URL serves as the title link, the site
 * URL and the tail of the share text, alongside app-name and share strings, a local image path and
 * fixed coordinates.
 */
package com.melvelin.knowledgeelement;

import android.os.Environment;
import android.view.View;

import com.melvelin.gccss_23.R;
import com.melvelin.gclass.ShareCustomizeCallback;

import onekeyshare.OnekeyShare;

final class ShareClickListener implements View.OnClickListener {
	final KnowledgeEleFirFragment fragment;
	final String shareUrl;
	
	ShareClickListener(KnowledgeEleFirFragment fragment, String shareUrl)
	{
		this.fragment = fragment;
		this.shareUrl = shareUrl;
	}
	
	@Override
	public final void onClick(View v) {
		
		// popMenuLayout is static and set by the last initialised fragment, so it is null before
		// any initViews has run.
		KnowledgeEleFirFragment.popMenuLayout.clearAnimation();
		final OnekeyShare oks = new OnekeyShare();
		
		String appname = fragment.context.getString(R.string.app_name);
		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.logo, appname);
		// title标题
		oks.setTitle(fragment.context.getString(R.string.share));
		// The share text is the share_content string followed directly by the URL with no
		// separator. The image path points to <external storage>/hxPath/pic/<app name>.png, and
		// this class does not create that file.
		oks.setTitleUrl(shareUrl);
		// text是分享文本
		oks.setText(fragment.context.getString(R.string.share_content) + shareUrl);

		// imagePath是图片的本地路径
		oks.setImagePath(Environment.getExternalStorageDirectory()
				.getPath() + "/hxPath/pic/" + appname + ".png");
		// comment是对这条分享的评论
		oks.setComment(fragment.context.getString(R.string.share));
		// site是分享此内容的网站名称
		oks.setSite(fragment.context.getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(shareUrl);

		// These coordinates are fixed values, not read from the device.
		oks.setLatitude(23.12262F);
		oks.setDialogMode();
		oks.setLongitude(113.37234F);
		oks.setShareContentCustomizeCallback(new ShareCustomizeCallback());
		// 启动分享GUI
		oks.show(fragment.context);
	}
}
