/*
 * Routes each home-screen tile click by view id to the next screen, applying one three-step gate
 * to three counted features. The gate first sends users with an empty user id to the login screen.
 * It then copies that feature's MenuInfo from the activity's booksCache into its menu fields and
 * either opens the pay page, when the feature's free-use counter has reached zero, or opens the
 * feature. If the menu fields are still null, the click instead calls
 * MainFunctionActivity.loadBooks while loadPending holds. Book lists, deduction and drug knowledge
 * open without login; ICD needs login only.
 */
package com.zy.specialdept;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tools.icd.ICDFirstActivity;
import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.gccss_23.R;
import com.melvelin.gclass.MenuInfo;
import com.melvelin.guidetodeduce.TuiDaoMainActivity;
import com.melvelin.knowledgemining.KonwledgeMainActivity;

final class NavClickListener implements View.OnClickListener
{
  NavClickListener(MainFunctionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.tv_digtd:
    case R.id.tv_zztd:
      // An empty user id means not logged in; the login screen gets a back-label extra and this
      // click ends there.
      if (this.activity.app.getUserId().equals(""))
      {
        Toast.makeText(this.activity, "您还未登录，请登录！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.setClass(this.activity, LoginNewActivity.class);
        intent.putExtra("textName", "返回");
        this.activity.startActivity(intent);
        return;
      }

      // With a non-empty cache the entry under "999999" replaces the menu fields; with an empty
      // cache any earlier values stay in use.
      if (this.activity.booksCache.size() > 0)
      {
        MenuInfo menu = (MenuInfo)this.activity.booksCache.get("999999");
        this.activity.menuId = menu.getMenuId();
        this.activity.menuName = menu.getMenuName();
        this.activity.menuPrice = menu.getMenuPrice();
        this.activity.menuFlag = menu.getMenuFlag();
      }

      // All four fields must be set; on a first click before any load they are null, so control
      // falls to the load step below.
      if ((this.activity.menuId != null) && (this.activity.menuName != null) && (this.activity.menuPrice != null) && (this.activity.menuFlag != null))
      {
        // Default 10 means never counted yet. DeptNavBookActivity lowers this counter on each open
        // of a paid, unpaid menu, so after ten such opens it reads 0 and this branch goes to the
        // pay page instead.
        if (this.activity.prefs.getInt("numzztd", 10) <= 0)
        {
          Intent intent = new Intent();
          intent.setClass(this.activity, PayPageActivity.class);
          intent.putExtra("bookname", this.activity.menuName);
          intent.putExtra("bookcost", this.activity.menuPrice);
          intent.putExtra("menuid", this.activity.menuId);
          // texttitle carries the app-name resource id as an int, not the resolved text.
          intent.putExtra("texttitle", R.string.app_name);
          this.activity.startActivity(intent);
          return;
        }

        Intent intent = new Intent(this.activity, DeptNavBookActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("menuid", this.activity.menuId);
        intent.putExtra("menuName", this.activity.menuName);
        intent.putExtra("menuPrice", this.activity.menuPrice);
        intent.putExtra("menuFlag", this.activity.menuFlag);
        this.activity.startActivity(intent);
        return;
      }

      // This click opens nothing; with loadPending false, because a fetch already started, it does
      // nothing at all.
      if (this.activity.loadPending)
      {
        // The clicked view is handed on to loadBooks and from there to NavLoadTask.
        MainFunctionActivity.loadBooks(this.activity, view);
      }
      return;

    case R.id.tv_navbook:
    case R.id.tv_book:
      // Type "0" is passed without menu extras, so DeptNavBookActivity's menu fields stay null for
      // this list.
      Intent booksIntent = new Intent(this.activity, DeptNavBookActivity.class);
      booksIntent.putExtra("type", "0");
      this.activity.startActivity(booksIntent);
      return;

    case R.id.tv_knowledgemining:
    case R.id.tv_knowledge:
      if (this.activity.app.getUserId().equals(""))
      {
        Toast.makeText(this.activity, "您还未登录，请登录！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.setClass(this.activity, LoginNewActivity.class);
        intent.putExtra("textName", "返回");
        this.activity.startActivity(intent);
        return;
      }

      if (this.activity.booksCache.size() > 0)
      {
        // Same gate as the derivation tiles, but with key "777777", counter numknowledge and
        // KonwledgeMainActivity as the target.
        MenuInfo menu = (MenuInfo)this.activity.booksCache.get("777777");
        this.activity.menuId = menu.getMenuId();
        this.activity.menuName = menu.getMenuName();
        this.activity.menuPrice = menu.getMenuPrice();
        this.activity.menuFlag = menu.getMenuFlag();
      }

      if ((this.activity.menuId != null) && (this.activity.menuName != null) && (this.activity.menuPrice != null) && (this.activity.menuFlag != null))
      {
        if (this.activity.prefs.getInt("numknowledge", 10) <= 0)
        {
          Intent intent = new Intent();
          intent.setClass(this.activity, PayPageActivity.class);
          intent.putExtra("bookname", this.activity.menuName);
          intent.putExtra("bookcost", this.activity.menuPrice);
          intent.putExtra("menuid", this.activity.menuId);
          intent.putExtra("texttitle", R.string.app_name);
          this.activity.startActivity(intent);
          return;
        }

        Intent intent = new Intent(this.activity, KonwledgeMainActivity.class);
        intent.putExtra("menuid", this.activity.menuId);
        intent.putExtra("menuName", this.activity.menuName);
        intent.putExtra("menuPrice", this.activity.menuPrice);
        intent.putExtra("menuFlag", this.activity.menuFlag);
        this.activity.startActivity(intent);
        return;
      }

      if (this.activity.loadPending)
      {
        MainFunctionActivity.loadBooks(this.activity, view);
      }
      return;

    case R.id.tv_navtd:
    case R.id.tv_zntd:
      Intent deduceIntent = new Intent(this.activity, TuiDaoMainActivity.class);
      // Deduction opens with no login check and with all four menu extras set to empty strings
      // rather than left absent.
      deduceIntent.putExtra("menuid", "");
      deduceIntent.putExtra("menuName", "");
      deduceIntent.putExtra("menuPrice", "");
      deduceIntent.putExtra("menuFlag", "");
      this.activity.startActivity(deduceIntent);
      return;

    case R.id.tv_medtool:
    case R.id.tv_medtools:
      if (this.activity.app.getUserId().equals(""))
      {
        Toast.makeText(this.activity, "您还未登录，请登录！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.setClass(this.activity, LoginNewActivity.class);
        intent.putExtra("textName", "返回");
        this.activity.startActivity(intent);
        return;
      }

      if (this.activity.booksCache.size() > 0)
      {
        // Key "666666" and counter nummedtool; the opened list uses type "2", whose own countdown
        // in DeptNavBookActivity updates this same counter.
        MenuInfo menu = (MenuInfo)this.activity.booksCache.get("666666");
        this.activity.menuId = menu.getMenuId();
        this.activity.menuName = menu.getMenuName();
        this.activity.menuPrice = menu.getMenuPrice();
        this.activity.menuFlag = menu.getMenuFlag();
      }

      if ((this.activity.menuId != null) && (this.activity.menuName != null) && (this.activity.menuPrice != null) && (this.activity.menuFlag != null))
      {
        if (this.activity.prefs.getInt("nummedtool", 10) <= 0)
        {
          Intent intent = new Intent();
          intent.setClass(this.activity, PayPageActivity.class);
          intent.putExtra("bookname", this.activity.menuName);
          intent.putExtra("bookcost", this.activity.menuPrice);
          intent.putExtra("menuid", this.activity.menuId);
          intent.putExtra("texttitle", R.string.app_name);
          this.activity.startActivity(intent);
          return;
        }

        Intent intent = new Intent(this.activity, DeptNavBookActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("menuid", this.activity.menuId);
        intent.putExtra("menuName", this.activity.menuName);
        intent.putExtra("menuPrice", this.activity.menuPrice);
        intent.putExtra("menuFlag", this.activity.menuFlag);
        this.activity.startActivity(intent);
        return;
      }

      if (this.activity.loadPending)
      {
        MainFunctionActivity.loadBooks(this.activity, view);
      }
      return;

    case R.id.tv_pharmaceutical:
    case R.id.tv_pharmaceutical_wz:
      Intent drugIntent = new Intent();
      drugIntent.setClass(this.activity, DeptNavBookActivity.class);
      // The drug knowledge list, type "4", needs neither a login nor a menu entry.
      drugIntent.putExtra("type", "4");
      this.activity.startActivity(drugIntent);
      return;

    case R.id.tv_icd10:
    case R.id.tv_icdphoto:
      // ICD needs only a login; no cache, counter or pay check applies.
      if (this.activity.app.getUserId().equals(""))
      {
        Toast.makeText(this.activity, "您还没有登录，请登录！！！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.setClass(this.activity, LoginNewActivity.class);
        intent.putExtra("textName", "返回");
        this.activity.startActivity(intent);
        return;
      }

      Intent icdIntent = new Intent(this.activity, ICDFirstActivity.class);
      this.activity.startActivity(icdIntent);
      return;

    // Ids with no case, such as tv_zixun and tv_zixun_wz, are ignored.
    default:
      return;
    }
  }


	/**
	 * Shared by every case; all reads and writes of the menu fields, cache and prefs go through
	 * this one activity.
	 */
	final MainFunctionActivity activity;
}
