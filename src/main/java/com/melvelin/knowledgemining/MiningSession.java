/*
 * resume() stores the current wall-clock milliseconds in resumedAt, readable package-wide.
 */
package com.melvelin.knowledgemining;

/** The time the knowledge viewer last came to the front. */
public final class MiningSession {
	static long resumedAt;

	public static void resume() {
		resumedAt = System.currentTimeMillis();
	}
}
