/*
 * Activity that registers for push messages, adapts its layout to notched screens and runs a
 * real-name check through the Extend API. Notch setup, notch info and the real-name check are each
 * requested by posting a MsgConfig code to mHandler. The handler runs the matching method on the
 * thread whose looper it was created on. Notch details go back through
 * UnityPlayer.UnitySendMessage to GameRoot's OnAndroidNotchScreen, while push and real-name
 * results are only logged. The DeviceTool wrappers pass the activity field, which onCreate sets.
 */
package com.qk.game;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.callback.PushAdapter;
import com.heytap.mcssdk.callback.PushCallback;
import com.qk.unity.QuickUnityPlayerproxyActivity;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.utility.AppConfig;
import com.unity3d.player.UnityPlayer;
import com.wcl.notchfit.NotchFit;
import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.args.NotchScreenType;
import com.wcl.notchfit.core.OnNotchCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends QuickUnityPlayerproxyActivity {
	private static final String TAG = "Unity";
    public DeviceTool deviceTool = new DeviceTool();
    public Activity activity;
    /**
     * Set once in onCreate from PushManager.isSupportPush, and push registration is attempted only
     * when it is true.
     */
    public boolean IsSupportPush=false;
	private String PushAppKey = "YOUR_PUSH_APP_KEY";
    private String PushAppSecret = "YOUR_PUSH_APP_SECRET";
    private String PushClientId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before anything else, so that the wrappers passing activity to DeviceTool never
        // see null once onCreate has begun.
        activity = this;
        super.onCreate(savedInstanceState);
        
        // Only queues a message, so NotchFit initialisation runs later, when the handler processes
        // it after onCreate returns.
        InitNotchScreen();

		// Push
		IsSupportPush = PushManager.isSupportPush(this);
		showResult("IsSupportPush:"+IsSupportPush);
		if(IsSupportPush)
		{
			showResult("Init Push");
			// mPushCallback is set by a field initialiser, so it is already non-null when onCreate
			// runs.
			PushManager.getInstance().register(this, PushAppKey, PushAppSecret, mPushCallback);
		}

    }    
    /**
     * Every callback only logs. In onRegister, a code of 0 logs the registerId, and any other code
     * logs the code with the second argument as the message.
     */
    private PushCallback mPushCallback = new PushAdapter() {
        @Override
        public void onRegister(int code, final String registerId) {
            if (code == 0) {
                showResult("registerId:" + registerId);
            } else {
                showResult("code=" + code + ",msg=" + registerId);
            }
        }

        @Override
        public void onUnRegister(int code) {
            if (code == 0) {
                showResult("code=" + code);
            } else {
                showResult("code=" + code);
            }
        }

        @Override
        public void onGetPushStatus(final int code, int status) {
            if (code == 0 && status == 0) {
                showResult("code=" + code + ",status=" + status);
            } else {
                showResult("code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onGetNotificationStatus(final int code, final int status) {
            if (code == 0 && status == 0) {
                showResult("code=" + code + ",status=" + status);
            } else {
                showResult("code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onSetPushTime(final int code, final String result) {
            showResult("code=" + code + ",result:" + result);
        }
    };
 
    private void showResult(@NonNull String msg) {
        Log.i("Push", msg);
    }

    /**
     * 返回配置中的product_code值
     */
    @Override
    public String getProductCode() {
        return AppConfig.getInstance().getConfigValue("product_code");
    }


    /**
     * 返回配置中的product_key值
     */
    @Override
    public String getProductKey() {
        return AppConfig.getInstance().getConfigValue("product_key");
    }
    
    /**
     * Returns an empty string when the device ID cannot be read.
     */
    public String GetDeviceId(){
    	return deviceTool.GetDeviceId(activity);
    }
    
    //获取当前窗口的屏幕亮度
    public float GetScreenBrightness(){
    	return deviceTool.GetScreenBrightness(activity);
    }

    //在UI线程中设置窗口亮度
    public void SetBrightness(float value){
    	// The value is scaled by about 1/255 inside DeviceTool and applied on the UI thread, so
    	// this may be called from any thread.
    	deviceTool.setScreenBrightness(activity, value);
    }
    
    /**
     * Created without a Looper, so it is bound to the thread that constructs the activity. Posted
     * codes run there in the order they were sent, and unknown codes are ignored.
     */
    Handler mHandler = new Handler(){  
        @Override  
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {  
            case MsgConfig.InitMsg:
	            Log.e(TAG, "Handle init");
	            HandlerNotchScreenInit();
	            break;  
            case MsgConfig.GetNotchInfo:
            	Log.e(TAG, "Handle get notch info");
            	HandlerNotchScreenInfo();
            	break;
            case MsgConfig.verifyRealName:
                Log.e(TAG, "Handle verifyRealName");
                verifyRealNameCallback();
                break;
            }
        }  
    };
    private void InitNotchScreen(){
        Message msg = new Message();
        msg.what = MsgConfig.InitMsg;
        Bundle bundle = new Bundle();
     
        // The attached Bundle is empty, and only msg.what selects the work.
        msg.setData(bundle);
        mHandler.sendMessage(msg); 
    }
    /**
     * Queues the notch query instead of running it directly, which moves the work from a calling
     * thread onto mHandler's thread.
     */
    public void GetNotchScreenInfo(){
        Message msg = new Message();
        msg.what = MsgConfig.GetNotchInfo;
        Bundle bundle = new Bundle();
     
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    public void HandlerNotchScreenInit(){
        Log.d(TAG, "InitNotchScreenInfo");
        NotchFit.InitNotchScreen(this, NotchScreenType.FULL_SCREEN);
    }

    public void HandlerNotchScreenInfo(){
        Log.d(TAG, "getNotchScreenInfo");
        NotchFit.fit(this, NotchScreenType.FULL_SCREEN, new OnNotchCallBack() {
            @Override
            public void onNotchReady(NotchProperty notchProperty) {
            	Log.e(TAG, "NotchFit callback");
                // Nothing is sent when there is no notch. Otherwise the message is
                // "true|width|height", for example "true|80|100".
                if (notchProperty.isNotchEnable()) {
                	UnityPlayer.UnitySendMessage("GameRoot", "OnAndroidNotchScreen", notchProperty.isNotchEnable()+"|"+notchProperty.getNotchWidth()+"|"+notchProperty.getNotchHeight());
                }
            }
        });
    }

    /**
     * Queued like the notch requests, and the check itself runs in verifyRealNameCallback.
     */
    public void verifyRealName(){
        Message msg = new Message();
        msg.what = MsgConfig.verifyRealName;
        Bundle bundle = new Bundle();

        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    public void verifyRealNameCallback(){
        Log.e(TAG, "Handle verifyRealNameCallback");
        // Does nothing when the Extend API reports function 105 as unsupported.
        if (Extend.getInstance().isFunctionSupported(105)) {
            Extend.getInstance().callFunctionWithParamsCallBack(activity , 105, new BaseCallBack(){
                @Override
                public void onSuccess(Object... arg0) {
                    JSONObject json = null;
                    // Only the first result argument is read, and it must be a JSONObject or the
                    // cast throws ClassCastException.
                    if (arg0 != null && arg0.length > 0) {
                        json = (JSONObject) arg0[0];
                        Log.d("json", "==========" + json.toString());
                        try {
                            // A missing key throws JSONException, which is logged, and keys after
                            // it are not read.
                            String uid = json.getString("uid");
                            int age = json.getInt("age");
                            boolean isverify = json.getBoolean("realName");
                            boolean mustVerify = json.getBoolean("resumeGame");
                            String other = json.getString("other");

                        } catch (JSONException e) {
                            Log.e(TAG, "verifyRealName result: " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailed(Object... arg0) {

                }
            });
        }
    }
}
