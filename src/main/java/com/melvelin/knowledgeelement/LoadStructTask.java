/*
 * Fetches the knowledge structure for activity.knowledgePage through the GetStructElement web
 * service on a background thread, returning the reply's first property as a string. Back on the
 * main thread, a result that is neither empty nor "[]" configures the activity's sliding menu. It
 * also places a KnowledgeEleRightFragment in slidingmenu_menu_2; otherwise no menu is set up.
 */
package com.melvelin.knowledgeelement;

import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.melvelin.gccss_23.R;
import com.melvelin.gclass.WebServiceHelper;

import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

// 得到知识点树的数据的任务
final class LoadStructTask  extends AsyncTask
{
	final KnowLedgeEleMainActivity activity;
	
	LoadStructTask(KnowLedgeEleMainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... arg0) {
		
		// 方法名
		String methodName = "GetStructElement";
		String json = "";

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pageName", activity.knowledgePage);
		Object result = WebServiceHelper.callService(methodName, params, activity, activity.app.getServiceUrl());
		// A null reply from callService yields null, which onPostExecute treats like an empty
		// result.
		if(result != null)
		{
			json = ((SoapObject)result).getProperty(0).toString();
			return json;
		}
		else
			return null;
	}
	
	@Override
	protected final void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		
		// The fetched string is only tested here; the right fragment receives the page name, not
		// this data.
		if(result != null && !((String)result).equals("") && !((String)result).equals("[]"))
		{
			activity.slidingMenu.e(1);
			activity.slidingMenu.l();
			activity.slidingMenu.f(R.drawable.slidingmenu_shadow);// 阴影分割线
			activity.slidingMenu.j();
	
			// 获得屏幕尺寸，设置菜单宽度
			DisplayMetrics outMetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay()
					.getMetrics(outMetrics);
			// Example: a 1080-pixel-wide screen passes 540 to d().
			float offsetWidth = outMetrics.widthPixels;
	
			activity.slidingMenu.a(0.5f);
			activity.slidingMenu.d((int) (offsetWidth * 50 / 100));// 屏幕宽度的一半
	
			activity.slidingMenu.c(1);
	
			activity.slidingMenu.b(R.layout.slidingmenu_menu);
			activity.slidingMenu.c();// 绑定到当前activity
			activity.slidingMenu.k();
			// 添加侧拉菜单中的fragment
			activity.getSupportFragmentManager()
					.beginTransaction()
					.replace(
							R.id.slidingmenu_menu_2,
							new KnowledgeEleRightFragment(
									activity.slidingMenu, activity.knowledgePage))
					.commit();
		}
	}
}
