/*
 * Serializable so it can be sent as the "msg" extra that the receivers read.
 */
package com.melvelin.knowledgeelement;

import java.io.Serializable;

// 知识元素: one element of a page's structure
final class KnowledgeElementInfo implements Serializable {
	String name;
	boolean checked;

	KnowledgeElementInfo(String name) {
		this.name = name;
	}
}
