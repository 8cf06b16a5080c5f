/*
 * Robolectric tests check what the shared AndroidPackageManager singleton reports for the test
 * application: referrer handling, package identity, locale and device facts. setUp gives it the
 * application context before each test, and referrers arrive through the store's install-referrer
 * broadcast.
 */
package com.zenvario;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AndroidPackageManagerTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final AndroidPackageManager manager = AndroidPackageManager.instance();

	@Before
	public void setUp() {
		manager.setContext(app);
	}

	/**
	 * With a null referrer the intent carries no extra; idling the main looper finishes delivery
	 * before the caller reads anything.
	 */
	private void sendReferrer(String referrer) {
		Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
		if (referrer != null) {
			intent.putExtra("referrer", referrer);
		}
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void receiverKeepsLatestReferrer() {
		sendReferrer("old");
		sendReferrer("new");
		// A broadcast without an extra must not clear the value stored by "new".
		sendReferrer(null);
		assertEquals("new", manager.GetUtmReferrer());
	}

	@Test
	public void referrerIsReadOnce() {
		sendReferrer("store");
		assertEquals("store", manager.GetUtmReferrer());
		// Reading consumes the stored referrer, so the second call yields an empty string.
		assertEquals("", manager.GetUtmReferrer());
	}

	@Test
	public void appIdentityComesFromManifest() {
		assertEquals("com.talmefen.games.ball.pool.billiards", manager.packageName());
		assertEquals("1.1", manager.appVersion());
		// Once the package is removed the version lookup fails, and a fixed default is expected
		// instead.
		shadowOf(app.getPackageManager()).removePackage(manager.packageName());
		assertEquals("1.0.0.0", manager.appVersion());
	}

	@Test
	@Config(qualifiers = "fr-rCA")
	public void localeFollowsDevice() {
		assertEquals("CA", manager.getCountry());
		assertEquals("fr", manager.getLanguage());
	}

	@Test
	public void deviceFactsComeFromDevice() {
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceSoftwareVersion("07");
		ShadowBuild.setVersionRelease("15.1");
		ShadowBuild.setModel("Tab");
		assertEquals("07", manager.getDeviceSoftwareVersion());
		assertEquals("15.1", manager.getAndroidOSVersion());
		assertEquals("Tab", manager.getAndroidOSModel());
	}

	@Test
	public void appDeclaresPushPermission() throws Exception {
		String name = com.talmefen.games.ball.pool.billiards.Manifest.permission.C2D_MESSAGE;
		// The constant from the app's generated manifest class must equal the one in this package,
		// and the package manager must know a permission by that name.
		assertEquals(Manifest.permission.C2D_MESSAGE, name);
		assertEquals(name, app.getPackageManager().getPermissionInfo(name, 0).name);
	}
}
