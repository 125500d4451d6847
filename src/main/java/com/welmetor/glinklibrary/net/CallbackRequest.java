/*
 * Turns a raw HTTP reply into the two-way RequestCallBack.
 */
package com.welmetor.glinklibrary.net;

import com.welmetor.glinklibrary.base.listener.RequestCallBack;

/**
 * Hands a 2xx reply's body to Success, anything else to Failed.
 */
public class CallbackRequest extends HttpRequest<String> {
    public final RequestCallBack callBack;

    public CallbackRequest(RequestCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onResponse(int code, String message, String body) {
        // For example, 204 calls Success with the body and 404 calls Failed("404", message). A
        // request that could not be sent arrives as -1 and calls Failed("-1", exception text).
        if (code >= 200 && code < 300) {
            callBack.Success(body);
        } else {
            callBack.Failed(String.valueOf(code), message);
        }
    }
}
