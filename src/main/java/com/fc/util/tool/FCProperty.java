/*
 * Reads a properties file from disk, logging and returning an empty set instead of throwing when
 * it cannot be opened or parsed.
 */
package com.fc.util.tool;

import android.util.Log;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Properties file reading tool
 */

final public class FCProperty {

	private static final String TAG = "FCProperty";

	/**
	 * Loads the file at path; an absent or unreadable file gives an empty Properties.
	 */
	public static Properties getProperties(String path) {
		Properties prop = new Properties();
		try (InputStream in = new FileInputStream(path)) {
			prop.load(in);
		} catch (Exception e) {
			Log.e(TAG, "cannot read " + path, e);
			// A fresh instance drops any entries loaded before the failure.
			return new Properties();
		}
		return prop;
	}
}
