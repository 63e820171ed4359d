/*
 * Handles a tap on one child row of the knowledge tree. It flips that child's checked flag and
 * swaps the check icon. It then broadcasts the parent index, the child index and the child object
 * on the adapter's select action, and calls g() on the adapter's sliding menu.
 */
package com.melvelin.knowledgeelement;

import android.content.Intent;
import android.view.View;

import com.melvelin.gccss_23.R;

final class ChildClickListener implements View.OnClickListener {
	final KnowledgeExpandableAdapter adapter;
	final KnowledgeElementInfo element;
	final int parentIndex;
	final int childIndex;
	
	ChildClickListener(KnowledgeExpandableAdapter adapter, 
			KnowledgeElementInfo element, int parentIndex, int childIndex)
	{
		this.adapter = adapter;
		this.element = element;
		this.parentIndex = parentIndex;
		this.childIndex = childIndex;
	}
	
	@Override
	public final void onClick(View v) {
		// A fresh Intent per click keeps extras from an earlier tap out, and setPackage limits
		// delivery to receivers inside this app.
		adapter.broadcastIntent = new Intent(adapter.selectAction);
		adapter.broadcastIntent.setPackage(adapter.context.getPackageName());

		// 切换当前项的选中状态
		if (element.checked) {
			((KnowledgeGroup) adapter.groups.get(parentIndex)).children
					.get(childIndex).checked = false;
			// 取消勾选
			adapter.viewHolder.selectImage.setImageResource(R.drawable.ic_bg_empty);
		} else {
			((KnowledgeGroup) adapter.groups.get(parentIndex)).children
					.get(childIndex).checked = true;
			// 勾选上
			adapter.viewHolder.selectImage.setImageResource(R.drawable.xuanzhonghou);
		}

		// element is the same object as the list entry toggled above, so "msg" carries the new
		// checked value alongside the "parent" and "child" ints.
		adapter.broadcastIntent.putExtra("parent", parentIndex);
		adapter.broadcastIntent.putExtra("child", childIndex);
		adapter.broadcastIntent
				.putExtra(
						"msg",
						((KnowledgeGroup) adapter.groups.get(parentIndex)).children
								.get(childIndex));
		// 更新选中项数据
		adapter.context.sendBroadcast(adapter.broadcastIntent);
		adapter.menu.g();// 关闭侧拉页面
	}

}
