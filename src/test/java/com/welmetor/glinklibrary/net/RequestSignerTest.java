/*
 * Tests for the network layer: RequestSigner must build a query sorted by key and signed with its
 * secret, and RequestTask must deliver a reply to RequestCallBack.Success or Failed. The replies
 * come from a local AdServer and from a loopback port that has just been closed.
 */
package com.welmetor.glinklibrary.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdeto.glink.TestHost;
import com.welmetor.glinklibrary.base.listener.RequestCallBack;
import com.welmetor.glinklibrary.utils.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {

    @Test
    public void signsSortedParamsWithCommonParamsAndSecret() {
        RequestSigner signer = new RequestSigner(RuntimeEnvironment.getApplication());
        signer.params.put("sdkVersion", "9");
        signer.params.put("b", "2");
        signer.params.put("a", "1");
        String query = signer.buildSignedQuery();
        String deviceId = (String) signer.params.get("deviceId");
        assertFalse(deviceId.isEmpty());
        // The sdkVersion of 9 set above is expected to be replaced by 1 when the query is built,
        // because the common parameters overwrite entries of the same name.
        assertEquals("1", signer.params.get("sdkVersion"));
        assertEquals("1", signer.params.get("appVersion"));
        // The expected sign hashes the parameters sorted by key and joined with &, with the secret
        // appended after a final &. For example:
        // a=1&appVersion=1&b=2&deviceId=<id>&sdkVersion=1&<secret>.
        String sign = DeviceUtils.hash("a=1&appVersion=1&b=2&deviceId=" + deviceId + "&sdkVersion=1&" + signer.secretKey);
        assertTrue(query.endsWith("&sign=" + sign));
        assertTrue(query.contains("a=1&") && query.contains("b=2&") && query.contains("sdkVersion=1&"));
        signer = new RequestSigner(RuntimeEnvironment.getApplication());
        signer.signEnabled = false;
        assertEquals("sign=null", signer.buildSignedQuery());
    }

    private static String[] send(String url) {
        // Slot 0 holds the Success body and slots 1 and 2 hold the Failed code and message, so a
        // test can tell which path the reply took.
        String[] got = new String[3];
        CallbackRequest request = new CallbackRequest(new RequestCallBack() {
            public void Success(String body) { got[0] = body; }
            public void Failed(String code, String msg) { got[1] = code; got[2] = msg; }
        });
        request.setParams("a=1").builder.post().url(url);
        // Calling run() directly executes the request on the test thread, so got is filled by the
        // time it returns.
        new RequestTask(HttpClient.getInstance(), request, new String[0]).run();
        return got;
    }

    @Test
    public void replyGoesToSuccessOrFailed() throws Exception {
        AdServer server = TestHost.startAdServer();
        try {
            assertEquals("{\"code\":0}", send(server.url() + "/v1/common/event")[0]);
            String[] got = send(server.url() + "/unknown");
            // The server has no handler for this path, so its 404 status must arrive as the Failed
            // code, and Success must not be called.
            assertEquals("404", got[1]);
            assertEquals(null, got[0]);
        } finally {
            server.stop();
        }
        // Binding to port 0 and closing the socket yields a port with nothing listening, so the
        // request fails to connect and is expected to report code "-1".
        ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        closed.close();
        String[] got = send("http://127.0.0.1:" + closed.getLocalPort() + "/x");
        assertEquals("-1", got[1]);
        assertTrue(got[2], got[2].contains("Connect"));
    }
}
