/*
 * Runs the game config request off the UI thread. It takes the service from the controller's
 * client and sends a Bundle holding this app's package name and type 3003. A missing service or a
 * RemoteException is reported through SetGameConfigController.logServiceException. The client is
 * then unbound in onPostExecute.
 */
package com.meizu.gamesdk.offline.config;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.utils.ThreadUtils;

final class SetGameConfigTask
  extends AsyncTask<Void, Void, Void>
{
  final SetGameConfigController controller;
  
  SetGameConfigTask(SetGameConfigController controller)
  {
    this.controller = controller;
  }
  
  @Override
  protected final Void doInBackground(Void... params)
  {
    IAccountAuthService service = this.controller.serviceClient.getService();
    if (service != null)
    {
      try
      {
        Bundle bundle = new Bundle();
        bundle.putString("packageName", this.controller.context.getPackageName());
        bundle.putInt("type", 3003);
        service.sendRequest(bundle, null);
      }
      catch (RemoteException ex)
      {
        Log.w("SetGameConfigController", ex);
        ThreadUtils.post(new Runnable()
        {
          @Override
          public final void run()
          {
            SetGameConfigController.logServiceException();
          }
        });
      }
    }
    else
    {
      ThreadUtils.post(new Runnable()
      {
        @Override
        public final void run()
        {
          SetGameConfigController.logServiceException();
        }
      });
    }
    return null;
  }
  
  @Override
  protected final void onPostExecute(Void result)
  {
    // AsyncTask runs this on the UI thread after doInBackground returns, so the client is unbound
    // whether the request was sent, failed with RemoteException or found no service.
    this.controller.serviceClient.unbindService();
  }
}
