/*
 * Takes a broadcast carrying a "referrer" extra, logs it, and saves it to the private file
 * fromsources.txt that AndroidPackageManager.GetUtmReferrer reads once and deletes. Broadcasts
 * without the extra are ignored, and write errors are dropped silently.
 */
package com.zenvario;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class InstallReferrerReceiver extends BroadcastReceiver {
	
	String TAG = "unity";

	@Override
	public void onReceive(Context context, Intent intent) {
		String refMessage = intent.getStringExtra("referrer");
		Log.d(TAG, "#### referrer = " + refMessage);
		if (refMessage == null) {
			return;
		}
    	try{
    		// Private mode replaces any earlier file, so only the latest referrer is kept.
    		FileOutputStream myOutput = context.openFileOutput("fromsources.txt", Context.MODE_PRIVATE);
    		myOutput.write(refMessage.getBytes());
    		myOutput.close();
    	} catch (FileNotFoundException e) {
    	} catch (IOException e) {
    	}
	}
}
