/*
 * Static helper for turning text into an int without letting a parse failure escape.
 */
package com.fc.util.tool;

/**
 * Common tools
 */

final public class FCCommon {

	/**
	 * Returns the number the text holds, or 0 when it is not a whole number.
	 */
	public static int parseInt(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			// Null text also lands here, since Integer.parseInt throws NumberFormatException for
			// it.
			return 0;
		}
	}
}
