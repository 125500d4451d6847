/*
 * Handles channel init and exit as one shared instance by reporting success straight to QuickSDK's
 * notifiers. If reporting throws, the error goes to ExCollector and then to the matching failed
 * method, which logs it and forwards its message. printThrowableInfo is the static stack-trace
 * logger that PayAdapter also calls.
 */
package com.quicksdk.apiadapter.meizusdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

	/**
	 * Nothing in this class changes the flag, so isShowExitDialog returns false.
	 */
	private boolean showExitDialog = false;
	/**
	 * Static so that the static printThrowableInfo can log with it.
	 */
	private static String logTag = ActivityAdapter.channelName;

	public static SdkAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public void checkUpdate(Activity activity) {

	}

	@Override
	public void exit(Activity activity) {
		Log.d(logTag, "exit");
		try {
			// Success is reported at once; the only failure path is an exception thrown while
			// notifying.
			exitSuccessed();

		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
		}
	}

	/**
	 * 退出失败
	 * 
	 * @param message
	 *            错误信息
	 */
	public void exitFailed(String message) {
		Log.e(logTag, "exit failed :" + message);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			// A null message is sent as an empty string.
			QuickSDK.getInstance().getExitNotifier().onFailed(message == null ? "" : message, "");
		}
	}

	/**
	 * 退出失败
	 * 
	 * @param ex
	 *            异常出错时，返回异常
	 */
	public void exitFailed(Throwable ex) {
		Log.e(logTag, "exit failed");
		printThrowableInfo(ex);

		if (QuickSDK.getInstance().getExitNotifier() != null) {
			// ex.getMessage() may be null and is passed as-is, unlike in the String overload.
			QuickSDK.getInstance().getExitNotifier().onFailed(ex.getMessage(), "");
		}
	}

	/**
	 * 退出成功
	 */

	public void exitSuccessed() {
		Log.d(logTag, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	/**
	 * Both version strings are fixed constants.
	 */
	@Override
	public String getChannelSdkVersion() {
		// 渠道包插件版本
		return "2.4.0";
	}

	@Override
	public String getSdkSubVersion() {
		return "2";
	}

	@Override
	public void init(Activity activity) {
		Log.d(logTag, "init");
		try {
			// As with exit, init reports success straight away and fails only if notifying throws.
			initSuccessed();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}
	}

	/**
	 * 初始化失败
	 * 
	 * @param message
	 *            错误信息
	 */
	public void initFailed(String message) {
		Log.e(logTag, "init failed:" + message);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onFailed(message == null ? "" : message, "");
		}
	}

	/**
	 * 初始化失败
	 * 
	 * @param ex
	 *            异常出错时，返回异常
	 */
	public void initFailed(Throwable ex) {
		Log.e(logTag, "init failed");
		printThrowableInfo(ex);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onFailed(ex.getMessage(), "");
		}
	}

	/**
	 * 初始化成功
	 */
	public void initSuccessed() {
		Log.d(logTag, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	/**
	 * @return 是否显示退出面板
	 */
	@Override
	public boolean isShowExitDialog() {
		return showExitDialog;
	}

	public static void printThrowableInfo(Throwable ex) {
		Log.e(logTag, "====printThrowableInfo begin====");
		StringWriter writer = new StringWriter();
		// Renders the full stack trace into one string so that it is logged as a single entry
		// between the begin and end markers.
		ex.printStackTrace(new PrintWriter(writer));
		Log.e(logTag, writer.toString());
		Log.e(logTag, "====printThrowableInfo end====");
	}

	private static class AdapterHolder {
		static SdkAdapter instance = new SdkAdapter();
	}
}
