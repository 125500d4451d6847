/*
 * Wraps a RemoteServiceClient for the game center's IAccountAuthService and starts a
 * SetGameConfigTask to send the game config request through it. The task reads serviceClient and
 * context straight from this object, so both fields are package-private, and the constructor must
 * have run first.
 */
package com.meizu.gamesdk.offline.config;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.platform.retry.service.RemoteServiceClient;
import com.meizu.gamesdk.platform.retry.service.ServicePlatformFactory;

public final class SetGameConfigController {
	RemoteServiceClient<IAccountAuthService> serviceClient;
	Context context;

	static void logServiceException() {
		Log.e("SetGameConfigController", "service exception");
	}

	public SetGameConfigController(Context context) {
		this.context = context;
		// Turns the binder received on connection into an IAccountAuthService proxy through the
		// AIDL Stub.
		ServicePlatformFactory<IAccountAuthService> platformFactory = new ServicePlatformFactory<IAccountAuthService>(){
			@Override
			public IAccountAuthService getServicePlatform(final IBinder serviceBinder) {
				return IAccountAuthService.Stub.asInterface(serviceBinder);
			}
			
		};
		this.serviceClient = new RemoteServiceClient<IAccountAuthService>(context, platformFactory,"com.meizu.account.auth.service","com.meizu.gamecenter.service",this.context.getApplicationContext().getPackageName());
	}

	public final void sendGameConfig() {
		// Each call starts a new task, and that task unbinds the client when it finishes.
		new SetGameConfigTask(this).execute(new Void[0]);
	}
}
