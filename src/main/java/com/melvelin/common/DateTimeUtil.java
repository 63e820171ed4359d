/*
 * Formats the current moment as a date-and-time string; a new SimpleDateFormat is built on each
 * call, so no formatter instance is shared between threads.
 */
package com.melvelin.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateTimeUtil {
	/** The time now as yyyy-MM-dd HH:mm:ss. */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(new Date());
	}
}
