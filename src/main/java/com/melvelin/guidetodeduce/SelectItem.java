/*
 * A symptom's text; removal matches entries by equal text.
 */
package com.melvelin.guidetodeduce;

// 一个已选症状
final class SelectItem
{
	String text;

	SelectItem(String text)
	{
		this.text = text;
	}
}
