package com.melvelin.knowledgeelement;

import java.util.ArrayList;
import java.util.List;

// 知识元素分组
final class KnowledgeGroup {
	String title;
	List children = new ArrayList();

	KnowledgeGroup(String title) {
		this.title = title;
	}
}
