/*
 * A titled group whose children list starts empty; LoadGroupsTask fills it from the service
 * answer.
 */
package com.melvelin.knowledgeelement;

import java.util.ArrayList;
import java.util.List;

// 知识元素分组
final class KnowledgeGroup {
	String title;
	List<KnowledgeElementInfo> children = new ArrayList<KnowledgeElementInfo>();

	KnowledgeGroup(String title) {
		this.title = title;
	}
}
