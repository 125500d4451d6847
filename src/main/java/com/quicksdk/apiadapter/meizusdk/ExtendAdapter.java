/*
 * Answers extend-function requests as one shared instance; only function type 105 does anything,
 * and each of the three call methods routes it to sendUserInfo. That method reads the current user
 * from UserAdapter. It packs the UID, the adult flag and the age stored by setAdultChannel and
 * setAgeChannel into JSON for an optional callback. It then writes those values onto the user info
 * and passes that to plugin 10086. Call both setters first, because until then the fields hold
 * false and 0.
 */
package com.quicksdk.apiadapter.meizusdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.apiadapter.IExtendAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendAdapter implements IExtendAdapter {

	/**
	 * The holder class creates the instance on first access, so every caller shares the same adult
	 * and age fields.
	 */
	public static ExtendAdapter getInstance() {
		return AdapterHolder.instance;
	}

	private static final boolean debugEnabled = false;

	private boolean adultChannel;
	private int ageChannel;
	private String logTag = ActivityAdapter.channelName;

	@Override
	public String callFunction(Activity activity, int funcType) {
		Log.d(logTag, "callFunction&&&&&&&&&&&&&&&&you use funcType===" + funcType);

		switch (funcType) {
		case 105:
			sendUserInfo(activity, null);
			break;
		default:
			break;
		}
		// Returns an empty string for every funcType, including 105.
		return "";
	}

	@Override
	public boolean isFunctionSupported(int funcType) {
		// Only 105 is handled by the call methods.
		return funcType == 105;
	}

	@Override
	public void callFunctionWithParams(Activity activity, int funcType, Object... params) {
		Log.d(logTag, "callFunctionWithParams&&&&&&&&&&&&&&&&you use funcType===" + funcType);
		switch (funcType) {
		case 105:
			sendUserInfo(activity, null);
			break;
		default:
			break;
		}
	}

	@Override
	public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callback, Object... params) {
		Log.d(logTag, "callFunctionWithParamsCallBack&&&&&&&&&&&&&&&&you use funcType===" + funcType);
		switch (funcType) {
		case 105:
			sendUserInfo(activity, callback);
			break;
		default:
			break;
		}
	}

	private void sendUserInfo(Activity activity, BaseCallBack callback) {
		Log.d(logTag, "UserAdapter.getInstance().getUserInfo(activity)=========" + UserAdapter.getInstance().getUserInfo(activity));
		// With no user info nothing is sent, the callback is not called and the plugin is not
		// invoked.
		if (UserAdapter.getInstance().getUserInfo(activity) != null) {
			JSONObject userJson = new JSONObject();
			boolean isAdultChannel = adultChannel;
			int age = ageChannel;

			try {
				userJson.put("uid", UserAdapter.getInstance().getUserInfo(activity).getUID());
				userJson.put("age", age);
				userJson.put("realName", isAdultChannel);
				userJson.put("resumeGame", true);
				userJson.put("other", "");
			} catch (JSONException e) {
			}

			String msg = userJson.toString();

			Log.d(logTag, msg);
			// Only callFunctionWithParamsCallBack passes a callback; the other two entry points
			// pass null.
			if (callback != null) {
				callback.onSuccess(userJson);
			}

			UserAdapter.getInstance().getUserInfo(activity).setRealName(isAdultChannel ? "1" : "0");
			// Age is stored as a bucket: 20 gives "18" and 17 gives "0"; an adult flag of true
			// gives realName "1".
			UserAdapter.getInstance().getUserInfo(activity).setAge(age >= 18 ? "18" : "0");
			Extend.getInstance().callPlugin(activity, 10086, UserAdapter.getInstance().getUserInfo(activity));
		}
	}

	public void setAdultChannel(boolean adultChannel) {
		this.adultChannel = adultChannel;
		Log.d(logTag, "adultChannel=======" + adultChannel);
	}

	public void setAgeChannel(int ageChannel) {
		this.ageChannel = ageChannel;
		Log.d(logTag, "ageChannel=======" + ageChannel);
	}

	private static class AdapterHolder {
		static ExtendAdapter instance = new ExtendAdapter();
	}
}
