/*
 * Plays the store's install-referrer broadcast, carrying the referrer system property when set,
 * then prints each value AndroidPackageManager reports for the application.
 */
package com.zenvario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: plays the store's referrer broadcast (-Dreferrer), then the game's scripts. */
@RunWith(RobolectricTestRunner.class)
public class ReferrerExample {

	@Test
	public void run() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
		// With no property the intent has no referrer extra, like the null case in the unit tests.
		if (System.getProperty("referrer") != null) {
			intent.putExtra("referrer", System.getProperty("referrer"));
		}
		app.sendBroadcast(intent);
		// Idling delivers the broadcast before any value is read; the context is set only
		// afterwards.
		shadowOf(Looper.getMainLooper()).idle();
		
		AndroidPackageManager manager = AndroidPackageManager.instance();
		manager.setContext(app);
		System.out.println("packageName: " + manager.packageName());
		System.out.println("appVersion: " + manager.appVersion());
		System.out.println("getCountry: " + manager.getCountry());
		System.out.println("getLanguage: " + manager.getLanguage());
		System.out.println("getDeviceSoftwareVersion: " + manager.getDeviceSoftwareVersion());
		System.out.println("getAndroidOSVersion: " + manager.getAndroidOSVersion());
		System.out.println("getAndroidOSModel: " + manager.getAndroidOSModel());
		System.out.println("GetUtmReferrer: \"" + manager.GetUtmReferrer() + "\"");
		// The second read shows the referrer is consumed and should print empty.
		System.out.println("GetUtmReferrer: \"" + manager.GetUtmReferrer() + "\"");
	}
}
