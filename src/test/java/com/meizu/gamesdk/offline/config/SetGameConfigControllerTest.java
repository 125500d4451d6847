/*
 * Tests that SetGameConfigController binds to the game centre's auth service, sends one request
 * and unbinds, whether the service answered, was missing or threw. A test service registered with
 * Robolectric records each request bundle, and the test counts unbound connections and error logs
 * to tell the outcomes apart.
 */
package com.meizu.gamesdk.offline.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.ixdeto.glink.TestHost;
import com.meizu.account.AccountAuthResponse;
import com.meizu.account.IAccountAuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SetGameConfigControllerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Bundle> requests = new CopyOnWriteArrayList<>();

    private void bindService(boolean fail) {
        // Registers the test service for the auth intent action, limited to the game centre
        // package; with fail set, sendRequest throws before recording anything.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.meizu.account.auth.service").setPackage("com.meizu.gamecenter.service"),
                new ComponentName("com.meizu.gamecenter.service", "Auth"),
                new IAccountAuthService.Stub() {
                    public void sendRequest(Bundle b, AccountAuthResponse r) throws RemoteException {
                        if (fail) throw new RemoteException();
                        requests.add(b);
                    }
                });
    }

    private void send(int unbinds) throws Exception {
        new SetGameConfigController(app).sendGameConfig();
        // The unbound count builds up over a whole test, so callers pass the total expected so
        // far; up to 50 settle rounds wait for the controller's work to finish.
        for (int i = 0; i < 50 && shadowOf(app).getUnboundServiceConnections().size() < unbinds; i++) {
            TestHost.settle();
        }
        assertEquals(unbinds, shadowOf(app).getUnboundServiceConnections().size());
    }

    private int serviceExceptions() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SetGameConfigController")) {
            // Only ERROR entries whose text is exactly "service exception" are counted.
            n += item.type == Log.ERROR && "service exception".equals(item.msg) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void sendsPackageNameAndType3003ThenUnbinds() throws Exception {
        bindService(false);
        send(1);
        assertEquals(1, requests.size());
        assertEquals(app.getPackageName(), requests.get(0).getString("packageName"));
        assertEquals(3003, requests.get(0).getInt("type"));
        assertEquals(0, serviceExceptions());
    }

    @Test
    public void noServiceOrRemoteExceptionLogsServiceExceptionAndUnbinds() throws Exception {
        // With no service registered the bind fails, yet one error is logged and the connection is
        // still released. The throwing service then adds a second error and a second unbind, and
        // no request is recorded.
        send(1);
        assertEquals(1, serviceExceptions());
        bindService(true);
        send(2);
        assertEquals(2, serviceExceptions());
        assertEquals(0, requests.size());
    }
}
