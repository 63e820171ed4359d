/*
 * Side-menu fragment listing the knowledge tree in an ExpandableListView. onActivityCreated shows
 * a loading hint, starts LoadGroupsTask with this fragment and registers RightFragmentReceiver for
 * the select action that ChildClickListener broadcasts; onDestroy unregisters it.
 * updateCheckedState leaves at most one child checked across all groups.
 */
package com.melvelin.knowledgeelement;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melvelin.gccss_23.R;
import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgemining.BaseFragment;
import com.melvelin.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class KnowledgeEleRightFragment extends BaseFragment {

	ExpandableListView listView;

	// 广播变量
	String selectAction = "com.example.action.selectKnowledge_element";

	KnowledgeExpandableAdapter adapter;
	MyApplication myApp;
	TextView hintView;// 标识当前正在加载中

	/**
	 * Indices of the row whose flag updateCheckedState keeps; they start at 0 and nothing in this
	 * class assigns them.
	 */
	int selectedGroup;
	int selectedChild;
	SlidingMenu menu;
	String knowledgeName;

	List<KnowledgeGroup> groups = new ArrayList<KnowledgeGroup>();
	KnowledgeElementInfo knowledgeElement;


	
	
	public KnowledgeEleRightFragment() {

	}

	// 右侧页面,参数1是侧拉菜单对象，参数2是当前知识点名称
	public KnowledgeEleRightFragment(SlidingMenu menu, String knowledgeName) {
		// Nothing is put in the arguments Bundle, so a fragment recreated through the empty
		// constructor has a null menu and name.
		this.menu = menu;
		this.knowledgeName = knowledgeName;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_knowledge_ele_right_fragment,
				null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = getView();
		myApp = (MyApplication) getActivity().getApplication();
		
		listView = (ExpandableListView) view
				.findViewById(R.id.expandableListView);
		hintView = (TextView) view.findViewById(R.id.tv_hint);
		hintView.setVisibility(View.VISIBLE);
		hintView.setText("数据加载中...");
		// 初始化数据
		new LoadGroupsTask(KnowledgeEleRightFragment.this).execute(new HashMap[0]);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(selectAction);
		context.registerReceiver(receiver, intentFilter);
	}

	// 广播变量
	private BroadcastReceiver receiver = new RightFragmentReceiver(this);

	// 根据选中知识点 更新选中状态
	public final void updateCheckedState(KnowledgeElementInfo knowledgeElementInfo) {

		// Example: with selectedGroup 1 and selectedChild 2, only groups[1].children[2] takes the
		// passed element's checked value and every other child becomes false. Only the data
		// changes; no adapter is notified here.
		for (int i = 0; i < groups.size(); i++) {
			for (int j = 0; j < groups.get(i).children.size(); j++) {

				// 添加选中状态
				if (i == selectedGroup && j == selectedChild) {
					groups.get(i).children.get(j).checked = knowledgeElementInfo.checked;
				} else {
					groups.get(i).children.get(j).checked = false;
				}
			}
		}

	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		context.unregisterReceiver(receiver);
	}

}
