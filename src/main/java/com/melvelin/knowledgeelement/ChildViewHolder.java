/*
 * Caches the views of one child row of KnowledgeExpandableAdapter: its layout, child title,
 * selection image and a group title view.
 */
package com.melvelin.knowledgeelement;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ChildViewHolder {
	final KnowledgeExpandableAdapter adapter;
	LinearLayout childLayout;
	TextView childTitle;
	ImageView selectImage;
	TextView groupTitle;

	ChildViewHolder(KnowledgeExpandableAdapter adapter) {
		this.adapter = adapter;
	}
}
