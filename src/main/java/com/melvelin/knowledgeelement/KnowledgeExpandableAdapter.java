/*
 * Adapter over a list of KnowledgeGroup items: each group title is a parent row, and each
 * KnowledgeElementInfo child is a row whose icon follows its checked flag. Every child binding
 * attaches a ChildClickListener carrying its indexes. That listener uses this adapter's context,
 * groups, menu and selectAction, and stores its Intent in broadcastIntent. One ChildViewHolder is
 * shared by all rows and repointed on every bind.
 */
package com.melvelin.knowledgeelement;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvelin.gccss_23.R;
import com.melvelin.slidingmenu.lib.SlidingMenu;

import java.util.List;

public final class KnowledgeExpandableAdapter extends BaseExpandableListAdapter {
	// 广播变量
	String selectAction = "com.example.action.selectKnowledge_element";
	/**
	 * A single holder instance; its view fields refer to whichever row was bound last.
	 */
	ChildViewHolder viewHolder = new ChildViewHolder(this);
	Context context;
	/**
	 * Raw List; every access casts an element to KnowledgeGroup, so any other element type throws
	 * ClassCastException.
	 */
	List groups;

	SlidingMenu menu;
	Intent broadcastIntent;

	public KnowledgeExpandableAdapter(Context context, List groups,
			SlidingMenu menu) {
		this.context = context;
		this.groups = groups;
		this.menu = menu;
	}

	// 根据序号得到某一父项下的子项
	@Override
	public final Object getChild(int i, int j) {
		return ((KnowledgeGroup) groups.get(i)).children.get(j);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	// 视图被滚动到可见位置时调用；
	@Override
	public final View getChildView(int i, int j, boolean lastChild,
			View view, ViewGroup group) {

		// A recycled view is reused; otherwise the row is inflated without a parent.
		if (view == null)
			view = LayoutInflater.from(context).inflate(
					R.layout.item_knowledge_element_child, null);

		KnowledgeElementInfo child = ((KnowledgeGroup) groups.get(i)).children
				.get(j);

		viewHolder.childLayout = (LinearLayout) view.findViewById(R.id.knowChildLayout);
		viewHolder.childTitle = (TextView) view.findViewById(R.id.inner_title);
		viewHolder.selectImage = (ImageView) view.findViewById(R.id.selectImg);

		// 根据选中状态设置图标
		if (child.checked == false) {
			viewHolder.selectImage.setImageResource(R.drawable.ic_bg_empty);
		} else {
			viewHolder.selectImage.setImageResource(R.drawable.xuanzhonghou);
		}

		// The click listener below is created anew on every bind, so a recycled row carries its
		// current i and j.
		viewHolder.childTitle.setText(child.name);

		// 点击子控件 在布局改变选中状态的时候 更新数据状态
		viewHolder.childLayout.setOnClickListener(
				new ChildClickListener(this, child, i, j));
		return view;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// A group whose children list is null reports 0 rows instead of throwing.
		return ((KnowledgeGroup) groups.get(groupPosition)).children != null ? ((KnowledgeGroup) groups
				.get(groupPosition)).children.size() : 0;
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View view, ViewGroup group) {
		if (view == null)
			view = LayoutInflater.from(context).inflate(
					R.layout.item_knowledge_element_parent, null);

		viewHolder.groupTitle = (TextView) view.findViewById(R.id.inner_title);
		viewHolder.groupTitle
				.setText(((KnowledgeGroup) groups.get(groupPosition)).title);
		return view;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning false keeps the list's own child click callback from firing, so taps are
		// handled only by the ChildClickListener on childLayout.
		return false;
	}
}
