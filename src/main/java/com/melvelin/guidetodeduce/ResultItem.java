/*
 * One deduction result parsed from the service; a missing JSON key leaves its field as an empty
 * string.
 */
package com.melvelin.guidetodeduce;

// 一条推导结果
final class ResultItem
{
	String pageName;
	String content;
	String pageUrl;
}
