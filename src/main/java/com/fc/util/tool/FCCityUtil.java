/*
 * Stores the city setting in a properties file under the directory named by the fc.config.path
 * system property. It keeps an automatically set city, a user-chosen city and a flag that picks
 * which one getCity returns. Each method first makes sure the file exists, then loads it through
 * FCProperty. Writers save every loaded key back to the file.
 */
package com.fc.util.tool;

import android.content.Context;
import android.os.SystemProperties;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * 城市设置存储工具类
 */

final public class FCCityUtil  {

	private static final String TAG = "FCCityUtil";
	
	private static String CONF_PATH = null;
	private static final String CITY_KEY_AUTO = "city_auto";
	private static final String CITY_KEY_SELF = "city_self";
	private static final String FLAG_KEY = "city_flag";
	private static final String CONF_FILE = "city_conf.properties";
	
	static
	{
		// The file name is appended with no separator, so this value must end with one, as the
		// default does.
		CONF_PATH = SystemProperties.get("fc.config.path","/fc/config/");
	}
	
	public static void setAutoCity(Context context, String city) {

		String path = CONF_PATH + CONF_FILE;
		if (!checkFilePath(path)) {
			Log.e(TAG, "");
			return;
		}

		Properties prop = FCProperty.getProperties(path);
		// Flag 0 makes later getCity calls return the auto city.
		prop.setProperty("city_flag", "0");
		prop.setProperty(CITY_KEY_AUTO, city);

		// The store overwrites the file, so other keys are kept only because they were loaded
		// first.
		try (FileOutputStream out = new FileOutputStream(path)) {
			prop.store(out, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void setSelfCity(Context context, String city) {

		String path = CONF_PATH + CONF_FILE;
		if (!checkFilePath(path)) {
			Log.e(TAG, "");
			return;
		}

		Properties prop = FCProperty.getProperties(path);
		// Flag 1 switches getCity to the user-chosen city.
		prop.setProperty("city_flag", "1");
		prop.setProperty(CITY_KEY_SELF, city);

		try (FileOutputStream out = new FileOutputStream(path)) {
			prop.store(out, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	 public static String getCity(Context context) {

		String path = CONF_PATH + CONF_FILE;
		if (!checkFilePath(path)) {
			Log.e(TAG, "");
			return null;
		}

		Properties prop = FCProperty.getProperties(path);
		// A missing flag counts as 0, so a newly created empty file makes getCity return null from
		// the auto key.
		int flag = FCCommon.parseInt(prop.getProperty("city_flag", "0"));
		if (flag == 0) {
			return prop.getProperty(CITY_KEY_AUTO, /* default value */null);
		} else {
			return prop.getProperty(CITY_KEY_SELF, /* default value */null);
		}
	}
	 
	 public static int getCityFlag() {
		String path = CONF_PATH + CONF_FILE;
		if (!checkFilePath(path)) {
			Log.e(TAG, "");
			return 0;
		}

		Properties prop = FCProperty.getProperties(path);
		return FCCommon.parseInt(prop.getProperty("city_flag", "0"));
	 }
	 
	 public static void setCityFlag(Context context, int flag) {
		String path = CONF_PATH + CONF_FILE;
		if (!checkFilePath(path)) {
			Log.e(TAG, "");
			return;
		}

		Properties prop = FCProperty.getProperties(path);
		prop.setProperty("city_flag", String.valueOf(flag));

		try (FileOutputStream out = new FileOutputStream(path)) {
			prop.store(out, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true if the file already exists or is created now; false if creation fails or
	 * throws.
	 */
	private static boolean checkFilePath(String path) {
		File file = new File(path);
		if (!file.exists()) {
			try {
				return file.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}
	
	
}
