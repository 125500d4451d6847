/*
 * Bridges a Unity game to the GLink reward-video SDK through static methods called from Unity.
 * Init stores the Unity callback object, attaches a headless fragment to the current Unity
 * activity, starts SDK init and then runs InitVideo. InitVideo builds the reward-video ad, wires
 * its listener and starts the first load. Every ad event and result goes back to Unity through
 * SendUnityMessage, which posts to the object named in callbackObjName. ShowVideoAd is an instance
 * method, reached through the instance field that Init fills.
 */
package com.ixdeto.glink;

import android.app.Fragment;
import android.os.Bundle;

import com.welmetor.glinklibrary.ads.RewardRewardVideoAD;
import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.manager.GLinkADManager;
import com.welmetor.glinklibrary.utils.ADLog;
import com.unity3d.player.UnityPlayer;

public class GLinkActivity extends Fragment {

    public static final String TAG = "libforunity";

    public GLinkActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 初始化
    public static void InitApplication(String productCode) {
        GLinkADManager.setDebug(false);
        // Uses the application stored by LumoApplication.onCreate, so it must run after that
        // callback.
        GLinkADManager.initApplication((LumoApplication) LumoApplication.getMyApplication(), productCode);
    }

    /**
     * Shared by LoadVideoAd and ShowVideoAd; it stays null until InitVideo runs, which ShowVideoAd
     * reports to Unity as "not init".
     */
    public static RewardRewardVideoAD rewardRewardVideoAD = null;

    /**
     * Name of the Unity GameObject that receives every SendUnityMessage call; both Init and
     * InitVideo set it.
     */
    public static String callbackObjName;

    public static void LoadVideoAd() {
        rewardRewardVideoAD.load();
    }

    // 初始化广告sdk
    public static void Init(String gameObjectName, String adsense) {
        instance = new GLinkActivity();
        callbackObjName = gameObjectName;
        // Adds the fragment under TAG to the Unity activity; commit schedules the transaction
        // rather than running it immediately.
        UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(instance, TAG).commit();
        // The init outcome is only logged here; nothing is sent to Unity on success or failure.
        GLinkADManager.init(UnityPlayer.currentActivity, new ADListener() {
            @Override
            public void Success() {
                ADLog.log_D("GLink init success");
            }

            @Override
            public void Failed(String msg) {
                ADLog.log_E("GLink init failed: " + msg);
            }
        });
        // The video ad is set up right after init is requested, without waiting for the Success
        // callback.
        InitVideo(gameObjectName,adsense);
    }

    public static void InitVideo(String gameObjectName, String adsense) {
        callbackObjName = gameObjectName;

        rewardRewardVideoAD = new RewardRewardVideoAD(UnityPlayer.currentActivity, adsense);
        rewardRewardVideoAD.init();
        // Each listener event maps to its own Unity method name; onFail joins the code and message
        // with an underscore, so code 3 with "no fill" arrives as "3_no fill".
        rewardRewardVideoAD.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onReward() {
                SendUnityMessage("onGLinkReward", "onReward");
            }

            @Override
            public void onReady() {
                SendUnityMessage("onGLinkReady", "onReady");
            }

            @Override
            public void onFail(String code, String errmsg) {
                SendUnityMessage("onGLinkFail", code + "_" + errmsg);
            }

            @Override
            public void onClicked() {
                SendUnityMessage("onGLinkClicked", "onClicked");
            }

            @Override
            public void onShow() {
                SendUnityMessage("onGLinkShow", "onShow");
            }

            @Override
            public void onClose() {
                SendUnityMessage("onGLinkClose", "onClose");
            }
        });

        // The first load starts as soon as the listener is in place, so onReady or onFail is
        // reported to Unity later.
        rewardRewardVideoAD.load();
        // Echoes both arguments joined by an underscore, so "AdRoot" and "12345" arrive as
        // "AdRoot_12345".
        SendUnityMessage(
                "onInitGLinkCallback",
                gameObjectName + "_" + adsense
        );
    }

    public static void SendUnityMessage(final String funcName, final String message) {
        // Each call starts a new thread to call UnityPlayer.UnitySendMessage with the stored
        // object name, and the caller returns without waiting.
        Runnable sendRun = new Runnable() {
            public void run() {
                UnityPlayer.UnitySendMessage(callbackObjName, funcName, message);
            }
        };
        Thread sendThread = new Thread(sendRun);
        sendThread.start();
    }

    public static GLinkActivity instance;

    /**
     * Runs on a new thread: it shows the ad when it is ready, otherwise starts another load so a
     * later call can succeed, and reports the outcome to Unity in every case.
     */
    public void ShowVideoAd() {
        Runnable showRun = new Runnable() {
            public void run() {
                if (rewardRewardVideoAD != null) {

                    if (rewardRewardVideoAD.isReady()) {
                        rewardRewardVideoAD.show();
                        SendUnityMessage("onShowGLinkAdSuc", "showAd suc");
                    } else {
                        rewardRewardVideoAD.load();
                        SendUnityMessage("onShowGLinkAdFail", "not ready");
                    }
                } else {
                    SendUnityMessage("onShowGLinkAdFail", "not init");
                }
            }
        };
        Thread showThread = new Thread(showRun);
        showThread.start();
    }
}
