/*
 * Checks that every AccountAuthResponse call survives the binder proxy round trip with its
 * arguments intact, including null bundles and a negative code. The anonymous stub records each
 * call as text, and the proxy obtained from asInterface forwards each call to it.
 */
package com.meizu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.os.IInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountAuthResponseTest {
    @Test
    public void callsCrossProxyAndStubUnchanged() throws Exception {
        List<String> calls = new ArrayList<>();
        AccountAuthResponse.AccountAuthResponseStub stub = new AccountAuthResponse.AccountAuthResponseStub() {
            // Returning null stops asInterface from handing back the stub itself. It wraps the
            // stub in a proxy instead, so each call is marshalled through a Parcel.
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }
            public void onSuccess(Bundle b) {
                calls.add("success " + (b == null ? "none" : b.getString("k")));
            }
            public void onFailure(int code, String msg) {
                calls.add("failure " + code + " " + msg);
            }
            public void onComplete(Bundle b) {
                calls.add("complete " + (b == null ? "none" : b.getString("k")));
            }
        };
        AccountAuthResponse proxy = AccountAuthResponse.AccountAuthResponseStub.asInterface(stub);
        assertFalse(proxy instanceof AccountAuthResponse.AccountAuthResponseStub);
        Bundle b = new Bundle();
        b.putString("k", "v");
        proxy.onSuccess(b);
        proxy.onSuccess(null);
        // A negative code and its text survive marshalling as -7 and "denied".
        proxy.onFailure(-7, "denied");
        proxy.onComplete(b);
        proxy.onComplete(null);
        assertEquals(Arrays.asList("success v", "success none", "failure -7 denied", "complete v",
                "complete none"), calls);
    }
}
