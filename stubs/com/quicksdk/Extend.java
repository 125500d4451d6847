// Stand-in for the sign-in/payment framework's extension entry: hands calls on to the channel's registered adapter.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.apiadapter.IExtendAdapter;

import java.util.Arrays;

public class Extend {
    private static final Extend instance = new Extend();
    private IExtendAdapter adapter;

    public static Extend getInstance() {
        return instance;
    }

    public void setAdapter(IExtendAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean isFunctionSupported(int funcType) {
        return adapter != null && adapter.isFunctionSupported(funcType);
    }

    public String callFunction(Activity activity, int funcType) {
        return adapter == null ? null : adapter.callFunction(activity, funcType);
    }

    public void callFunctionWithParams(Activity activity, int funcType, Object... params) {
        if (adapter != null) adapter.callFunctionWithParams(activity, funcType, params);
    }

    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callback, Object... params) {
        if (adapter != null) adapter.callFunctionWithParamsCallBack(activity, funcType, callback, params);
    }

    public void callPlugin(Activity activity, int pluginType, Object... params) {
        Log.i("QuickSDK", "callPlugin " + pluginType + " " + Arrays.toString(params));
    }
}
