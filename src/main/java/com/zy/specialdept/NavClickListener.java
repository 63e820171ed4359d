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

/**
 * Routes every tile of MainFunctionActivity; each pair of view ids shares one case. Charged tiles
 * need a logged-in user and all four menu fields, and with no free uses left they open
 * PayPageActivity instead.
 */
final class NavClickListener implements View.OnClickListener
{
  NavClickListener(MainFunctionActivity paramMainFunctionActivity)
  {
    this.activity = paramMainFunctionActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.tv_digtd:
    case R.id.tv_zztd:
      // An empty user id means not logged in. The login screen opens and nothing else happens on
      // this tap.
      if (this.activity.app.getUserId().equals(""))
      {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "您还未登录，请登录！", 0).show();
        Intent localIntent1 = new Intent();
        localIntent1.setClass(this.activity, LoginNewActivity.class);
        localIntent1.putExtra("textName", "返回");
        this.activity.startActivity(localIntent1);
        return;
      }

      // Once any menus are cached, the entry under "999999" overwrites the activity's menu fields.
      // With an empty cache the fields keep whatever they already hold, possibly another tile's
      // entry.
      if (this.activity.booksCache.size() > 0)
      {
        MenuInfo localMenu1 = (MenuInfo)this.activity.booksCache.get("999999");
        this.activity.menuId = localMenu1.getMenuId();
        this.activity.menuName = localMenu1.getMenuName();
        this.activity.menuPrice = localMenu1.getMenuPrice();
        this.activity.menuFlag = localMenu1.getMenuFlag();
      }

      // All four fields must be set. Otherwise no menu data is available yet, and the tap falls
      // through to starting a load.
      if ((this.activity.menuId != null) && (this.activity.menuName != null) && (this.activity.menuPrice != null) && (this.activity.menuFlag != null))
      {
        // Reads the counter DeptNavBookActivity decrements for type "1". A missing key counts as
        // 10, so this only blocks once the count reaches 0.
        if (this.activity.prefs.getInt("numzztd", 10) <= 0)
        {
          Intent localIntent2 = new Intent();
          localIntent2.setClass(this.activity, PayPageActivity.class);
          localIntent2.putExtra("bookname", this.activity.menuName);
          localIntent2.putExtra("bookcost", this.activity.menuPrice);
          localIntent2.putExtra("menuid", this.activity.menuId);
          // Puts the int resource id, not the string text.
          localIntent2.putExtra("texttitle", R.string.app_name);
          this.activity.startActivity(localIntent2);
          return;
        }

        Intent localIntent3 = new Intent(this.activity, DeptNavBookActivity.class);
        localIntent3.putExtra("type", "1");
        localIntent3.putExtra("menuid", this.activity.menuId);
        localIntent3.putExtra("menuName", this.activity.menuName);
        localIntent3.putExtra("menuPrice", this.activity.menuPrice);
        localIntent3.putExtra("menuFlag", this.activity.menuFlag);
        this.activity.startActivity(localIntent3);
        return;
      }

      // At most one load is ever started. This tap does not navigate, and later taps with the
      // fields still missing do nothing.
      if (this.activity.loadPending)
      {
        MainFunctionActivity.loadBooks(this.activity, paramView);
      }
      return;

    // The classic books list, type "0", opens without login or menu data.
    case R.id.tv_navbook:
    case R.id.tv_book:
      Intent localIntent4 = new Intent(this.activity, DeptNavBookActivity.class);
      localIntent4.putExtra("type", "0");
      this.activity.startActivity(localIntent4);
      return;

    // Same flow as the symptom tiles, using the entry under "777777" and the "numknowledge"
    // counter, and opening KonwledgeMainActivity.
    case R.id.tv_knowledgemining:
    case R.id.tv_knowledge:
      if (this.activity.app.getUserId().equals(""))
      {
        Toast.makeText(this.activity, "您还未登录，请登录！", 0).show();
        Intent localIntent5 = new Intent();
        localIntent5.setClass(this.activity, LoginNewActivity.class);
        localIntent5.putExtra("textName", "返回");
        this.activity.startActivity(localIntent5);
        return;
      }

      if (this.activity.booksCache.size() > 0)
      {
        MenuInfo localMenu2 = (MenuInfo)this.activity.booksCache.get("777777");
        this.activity.menuId = localMenu2.getMenuId();
        this.activity.menuName = localMenu2.getMenuName();
        this.activity.menuPrice = localMenu2.getMenuPrice();
        this.activity.menuFlag = localMenu2.getMenuFlag();
      }

      if ((this.activity.menuId != null) && (this.activity.menuName != null) && (this.activity.menuPrice != null) && (this.activity.menuFlag != null))
      {
        if (this.activity.prefs.getInt("numknowledge", 10) <= 0)
        {
          Intent localIntent6 = new Intent();
          localIntent6.setClass(this.activity, PayPageActivity.class);
          localIntent6.putExtra("bookname", this.activity.menuName);
          localIntent6.putExtra("bookcost", this.activity.menuPrice);
          localIntent6.putExtra("menuid", this.activity.menuId);
          localIntent6.putExtra("texttitle", R.string.app_name);
          this.activity.startActivity(localIntent6);
          return;
        }

        Intent localIntent7 = new Intent(this.activity, KonwledgeMainActivity.class);
        localIntent7.putExtra("menuid", this.activity.menuId);
        localIntent7.putExtra("menuName", this.activity.menuName);
        localIntent7.putExtra("menuPrice", this.activity.menuPrice);
        localIntent7.putExtra("menuFlag", this.activity.menuFlag);
        this.activity.startActivity(localIntent7);
        return;
      }

      if (this.activity.loadPending)
      {
        MainFunctionActivity.loadBooks(this.activity, paramView);
      }
      return;

    // Opens TuiDaoMainActivity with empty menu extras, with no login or payment check.
    case R.id.tv_navtd:
    case R.id.tv_zntd:
      Intent localIntent8 = new Intent(this.activity, TuiDaoMainActivity.class);
      localIntent8.putExtra("menuid", "");
      localIntent8.putExtra("menuName", "");
      localIntent8.putExtra("menuPrice", "");
      localIntent8.putExtra("menuFlag", "");
      this.activity.startActivity(localIntent8);
      return;

    // Same flow using the entry under "666666" and the "nummedtool" counter, which
    // DeptNavBookActivity decrements for type "2".
    case R.id.tv_medtool:
    case R.id.tv_medtools:
      if (this.activity.app.getUserId().equals(""))
      {
        Toast.makeText(this.activity, "您还未登录，请登录！", 0).show();
        Intent localIntent9 = new Intent();
        localIntent9.setClass(this.activity, LoginNewActivity.class);
        localIntent9.putExtra("textName", "返回");
        this.activity.startActivity(localIntent9);
        return;
      }

      if (this.activity.booksCache.size() > 0)
      {
        MenuInfo localMenu3 = (MenuInfo)this.activity.booksCache.get("666666");
        this.activity.menuId = localMenu3.getMenuId();
        this.activity.menuName = localMenu3.getMenuName();
        this.activity.menuPrice = localMenu3.getMenuPrice();
        this.activity.menuFlag = localMenu3.getMenuFlag();
      }

      if ((this.activity.menuId != null) && (this.activity.menuName != null) && (this.activity.menuPrice != null) && (this.activity.menuFlag != null))
      {
        if (this.activity.prefs.getInt("nummedtool", 10) <= 0)
        {
          Intent localIntent10 = new Intent();
          localIntent10.setClass(this.activity, PayPageActivity.class);
          localIntent10.putExtra("bookname", this.activity.menuName);
          localIntent10.putExtra("bookcost", this.activity.menuPrice);
          localIntent10.putExtra("menuid", this.activity.menuId);
          localIntent10.putExtra("texttitle", R.string.app_name);
          this.activity.startActivity(localIntent10);
          return;
        }

        Intent localIntent11 = new Intent(this.activity, DeptNavBookActivity.class);
        localIntent11.putExtra("type", "2");
        localIntent11.putExtra("menuid", this.activity.menuId);
        localIntent11.putExtra("menuName", this.activity.menuName);
        localIntent11.putExtra("menuPrice", this.activity.menuPrice);
        localIntent11.putExtra("menuFlag", this.activity.menuFlag);
        this.activity.startActivity(localIntent11);
        return;
      }

      if (this.activity.loadPending)
      {
        MainFunctionActivity.loadBooks(this.activity, paramView);
      }
      return;

    // The drug knowledge list, type "4", needs no login, menu entry or counter.
    case R.id.tv_pharmaceutical:
    case R.id.tv_pharmaceutical_wz:
      Intent localIntent12 = new Intent();
      localIntent12.setClass(this.activity, DeptNavBookActivity.class);
      localIntent12.putExtra("type", "4");
      this.activity.startActivity(localIntent12);
      return;

    // Needs login only, with no menu entry or free-use counter.
    case R.id.tv_icd10:
    case R.id.tv_icdphoto:
      if (this.activity.app.getUserId().equals(""))
      {
        Toast.makeText(this.activity, "您还没有登录，请登录！！！", 0).show();
        Intent localIntent13 = new Intent();
        localIntent13.setClass(this.activity, LoginNewActivity.class);
        localIntent13.putExtra("textName", "返回");
        this.activity.startActivity(localIntent13);
        return;
      }

      Intent localIntent14 = new Intent(this.activity, ICDFirstActivity.class);
      this.activity.startActivity(localIntent14);
      return;

    default:
      return;
    }
  }


	final MainFunctionActivity activity;
}
