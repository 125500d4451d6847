/*
 * Launches the game center's retry transfer screen at most once per instance. It calls the
 * subclass's onTransferReady when the game center broadcasts its run action. The receiver is
 * registered on the application context before the activity is started, so it is already listening
 * when the screen opens. It unregisters itself after the first broadcast.
 */
package com.meizu.gamesdk.retry;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public abstract class RetryTransferBase {
	private final String tag = RetryTransferBase.class.getSimpleName();
	BroadcastReceiver receiver;
	protected boolean needsRegister = true;

	protected final void launchRetryTransfer(final Activity activity) {
		if (needsRegister) {
			String gameCenterPackageName = "com.meizu.gamecenter.service";
			// Only game center versions from 4002000 on offer the retry transfer
			if (AppVersionUtils.getVersionCode(gameCenterPackageName,activity) >= 4002000) {
				IntentFilter filter = new IntentFilter("com.meizu.gamecenter.service.run");
				receiver = new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						onTransferReady();
						RetryTransferBase.this.needsRegister = false;
						activity.getApplicationContext().unregisterReceiver(this);
					}
				};
				activity.getApplicationContext().registerReceiver(receiver, filter);
				activity.runOnUiThread(new Runnable() {
					@Override
					public final void run() {
						// A failure to start the activity, such as the component not being
						// present, is only logged, and the receiver stays registered.
						try {
							String className = "com.meizu.account.login.RetryTransferActivity";
							ComponentName cn = new ComponentName(gameCenterPackageName,className);
							Intent intent = new Intent();
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setComponent(cn);
							activity.startActivity(intent);							
						} catch (Exception ex) {
							Log.w(RetryTransferBase.this.tag, ex);
						}
					}
				});
			}
			// This is cleared even when the version check fails, so later calls do nothing until a
			// subclass sets needsRegister back to true.
			needsRegister = false;
		}
	}

	protected abstract void onTransferReady();
}
