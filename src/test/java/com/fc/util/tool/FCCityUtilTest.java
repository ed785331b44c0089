/*
 * Exercises FCCityUtil against a real properties file under target/fc-config, where a located city
 * and a user-chosen city are stored alongside a flag that picks between them. Each test starts
 * from a file holding only the located city Beijing. It then checks which city getCity returns,
 * and what getCityFlag reports, for flag 0 and flag 1.
 */
package com.fc.util.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.SystemProperties;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCCityUtilTest {

	private static final File DIR = new File("target/fc-config").getAbsoluteFile();
	private static final File CONF = new File(DIR, "city_conf.properties");

	private Context context;

	@Before
	public void setUp() {
		// Set before FCCityUtil is first touched: it reads the folder once.
		SystemProperties.set("fc.config.path", DIR + "/");
		DIR.mkdirs();
		// Deleting the file before writing Beijing keeps values from earlier tests from leaking
		// in.
		CONF.delete();
		context = RuntimeEnvironment.getApplication();
		FCCityUtil.setAutoCity(context, "Beijing");
	}

	@Test
	public void locatedCity() {
		FCCityUtil.setSelfCity(context, "Shanghai");
		FCCityUtil.setAutoCity(context, "Tianjin");
		assertEquals("Tianjin", FCCityUtil.getCity(context));
		assertEquals(0, FCCityUtil.getCityFlag());
	}

	@Test
	public void chosenCityKeepsLocatedCity() {
		FCCityUtil.setSelfCity(context, "Shanghai");
		assertEquals("Shanghai", FCCityUtil.getCity(context));
		assertEquals(1, FCCityUtil.getCityFlag());
		// Reads the file directly to confirm that choosing a city leaves the located city stored.
		assertEquals("Beijing", FCProperty.getProperties(CONF.getPath()).getProperty("city_auto"));
	}

	@Test
	public void setCityFlagSwitchesCity() {
		FCCityUtil.setSelfCity(context, "Shanghai");
		FCCityUtil.setCityFlag(context, 0);
		assertEquals("Beijing", FCCityUtil.getCity(context));
		FCCityUtil.setCityFlag(context, 1);
		assertEquals("Shanghai", FCCityUtil.getCity(context));
	}

	@Test
	public void noFileGivesNoCityAndFlag0() {
		// Removes the file setUp just wrote, so nothing is stored at all.
		CONF.delete();
		assertNull(FCCityUtil.getCity(context));
		assertEquals(0, FCCityUtil.getCityFlag());
	}

	@Test
	public void flagNotANumberSelectsLocatedCity() throws Exception {
		FCCityUtil.setSelfCity(context, "Shanghai");
		// The appended city_flag overrides the earlier one, since Properties.load keeps the last
		// value for a repeated key.
		Files.writeString(CONF.toPath(), "city_flag=x\n", StandardOpenOption.APPEND);
		assertEquals(0, FCCityUtil.getCityFlag());
		assertEquals("Beijing", FCCityUtil.getCity(context));
	}
}
