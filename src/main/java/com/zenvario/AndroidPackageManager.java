/*
 * Reports app and device details through a lazily created shared instance. setContext must run
 * before the context-based methods (package name, version, telephony software version, referrer),
 * or they fail on a null context. Locale and build values need no context. The referrer is read
 * from the private file written by InstallReferrerReceiver and deleted after one successful read.
 */
package com.zenvario;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

public class AndroidPackageManager {
	
	private Context context;
	private static AndroidPackageManager instance;
	
	public AndroidPackageManager() {}
	
	public static AndroidPackageManager instance() {
		if (instance == null) {
			instance = new AndroidPackageManager();
		}
		return instance;
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	
	public String packageName() {
		return context.getPackageName();
	}
	
	public String appVersion() {
		PackageManager manager = context.getPackageManager();
		String version;
		try {
			version = manager.getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Falls back to a fixed version string when the package lookup fails.
			version = "1.0.0.0";
		}
		return version;
	}
	
	public String getCountry() {
		return Locale.getDefault().getCountry();
	}
	
	public String getLanguage() {
		return Locale.getDefault().getLanguage();
	}
	
	public String getDeviceSoftwareVersion() {
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceSoftwareVersion();
	}
	
	public String getAndroidOSVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	public String getAndroidOSModel() {
		return android.os.Build.MODEL;
	}

	/** Returns the install referrer saved by InstallReferrerReceiver once, then deletes it. */
	public String GetUtmReferrer()
	{
		// Stays empty when no file is stored or reading fails.
		String refMessage = "";
		try{
			FileInputStream myInput = context.openFileInput("fromsources.txt");
					
			// available() is used as the file size, so the buffer is filled by a single read.
			int length = myInput.available();
			byte[] buff = new byte[length];
			myInput.read(buff);
			myInput.close();
			refMessage = new String(buff);
			// Deleting after reading makes later calls return an empty string until a new referrer
			// is saved.
			context.deleteFile("fromsources.txt");
		} catch (FileNotFoundException e) {
			// no referrer stored
		} catch (IOException e) {
		}
		return refMessage;
	}
	
}
