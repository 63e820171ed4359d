/*
 * Serializable so the chosen category can travel as an Intent extra; selected marks the picked
 * one.
 */
package com.melvelin.guidetodeduce;

import java.io.Serializable;

// 推导范围: one category
final class RangeItem implements Serializable
{
	String title;
	boolean selected;

	RangeItem(String title)
	{
		this.title = title;
	}
}
