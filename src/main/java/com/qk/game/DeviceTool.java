/*
 * Small helpers for one activity: they read the phone's device ID and read or set the current
 * window's brightness.
 */
package com.qk.game;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class DeviceTool {
	public String GetDeviceId(Activity activity) {
		String tmDevice = "";
		try {
			TelephonyManager tm = (TelephonyManager) activity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
			tmDevice = tm.getDeviceId();
			Log.i("DeviceTool", "DeviceTool:getUniqueID() tmDevice = "
					+ tmDevice);
		}
		catch (Exception ex) {
			Log.e("DeviceTool", ex.getMessage());
			// Any exception, such as a missing phone-state permission, yields an empty string
			// instead of failing.
			return "";
		}

		return tmDevice;
	}

	public float GetScreenBrightness(Activity activity) {
		Window window = activity.getWindow();
		WindowManager.LayoutParams layoutParams = window
				.getAttributes();
		return layoutParams.screenBrightness;
	}

	// 设置当前窗口亮度
	public void setScreenBrightness(final Activity activity,final float brightness) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Window window = activity.getWindow();
				WindowManager.LayoutParams layoutParams = window
						.getAttributes();
				// Scales by 0.003921569 (about 1/255), so an input of 255 gives about 1.0 and 128
				// about 0.5, which is the 0-to-1 range the window attribute uses.
				layoutParams.screenBrightness = brightness * 0.003921569F;
				window.setAttributes(layoutParams);
			}
		});
	}
}
