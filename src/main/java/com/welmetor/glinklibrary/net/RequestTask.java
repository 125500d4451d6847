/*
 * Runs on the client's executor. It opens a connection to the builder's url, writes the form body
 * only for a POST with params, then reads the status and the matching stream. It hands the result
 * to onResponse once, with -1 and the exception text on any IOException.
 */
package com.welmetor.glinklibrary.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one request with a form-encoded body and hands the reply to the request.
 */
public class RequestTask implements Runnable {
    public final HttpClient client;
    public final HttpRequest request;
    public final String[] params;

    public RequestTask(HttpClient client, HttpRequest request, String[] params) {
        this.client = client;
        this.request = request;
        this.params = params;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.builder.url).openConnection();
            // 10 s to connect and 10 s for each blocking read, so an unresponsive server ends in
            // -1 instead of holding the single worker thread indefinitely.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(request.builder.method);
            // A GET, or a POST with null params, is sent with no body.
            if (request.params != null && "POST".equals(request.builder.method)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    // The params string is sent unchanged, so it must already be form-encoded.
                    out.write(request.params.getBytes("UTF-8"));
                }
            }
            int code = connection.getResponseCode();
            // Below 400 the body comes from the input stream. 4xx and 5xx bodies come from the
            // error stream, which can be null, in which case read returns an empty body.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            request.onResponse(code, connection.getResponseMessage(), read(in));
        } catch (IOException e) {
            // The body is null here, unlike a reply with no error stream, which gets an empty
            // body.
            request.onResponse(-1, e.toString(), null);
        } finally {
            if (connection != null) {
                // Runs on every path, so the connection is released after success and failure
                // alike.
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Each read returns at most 4096 bytes; for example, a 10000-byte body takes at least
        // three reads (4096 + 4096 + 1808).
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // Decoded as UTF-8 whatever charset the reply declares.
        return out.toString("UTF-8");
    }
}
