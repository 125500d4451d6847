/*
 * Connects the Meizu game-center account flow to QuickSDK's user adapter interface: login, logout,
 * switching accounts and storing role info. A Meizu login callback is dispatched by its result
 * code. On success the uid, name and session are wrapped in a UserInfo and passed to Connect for
 * server-side login. Only that server result reaches the game's QuickSDK notifier, along with the
 * adult and age flags handed to ExtendAdapter. The userInfo field is the shared login state: each
 * success sets it, logout checks it and a completed logout clears it.
 */
package com.quicksdk.apiadapter.meizusdk;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.LoginNotifier;

public class UserAdapter implements IUserAdapter {
    /**
     * Read once, when the singleton is built, and used as the log tag for every message in this
     * adapter.
     */
    String tag = ActivityAdapter.channelName;

    /**
     * Null until a login or account switch succeeds and again after logout. Age and real-name
     * fields are filled in only after the Connect server login succeeds.
     */
    UserInfo userInfo = null;

    /**
     * Holds the account from the most recent successful Meizu login so the UI-thread runnable can
     * read it.
     */
    MzAccountInfo accountInfo = null;

    boolean loggedIn;

    /**
     * A no-argument Handler binds to the Looper of the thread that creates the singleton. Delayed
     * retries are posted through it and run on that thread.
     */
    Handler handler = new Handler();
    private final int delayMillis = 500;

    /**
     * Holder idiom: the JVM creates the instance once, when AdapterHolder is first touched, which
     * happens on the first getInstance call.
     */
    static class AdapterHolder {
        static UserAdapter instance = new UserAdapter();

        private AdapterHolder() {
        }
    }

    public static UserAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public UserInfo getUserInfo(Activity activity) {
        // Can return null before any successful login and after logout. Right after a Meizu
        // success it has only uid, name and token.
        return userInfo;
    }

    /**
     * login
     */
    @Override
    public void login(final Activity activity) {
        Log.d(tag, "login");
        try {
            // Result codes are dispatched as follows: 0 is success, 2 is cancel, -1 triggers a
            // delayed retry, and any other code is reported as a failure.
            MzGameCenterPlatform.login(activity, new MzLoginListener() {
                @Override
                public void onLoginResult(int code, MzAccountInfo info, String message) {
                    switch (code) {
                        // The retry is another login, so its outcome reaches the login notifier.
                        // Each further -1 schedules another attempt 500 ms later.
                        case -1: // 延迟后重新发起登录
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    login(activity);
                                }
                            }, delayMillis);
                            break;
                        case 0:
                            // 登录成功，得到用户信息
                            accountInfo = info;
                            // 通过QuickSDK提交uid,username,session
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getInstance().loginSuccessed(activity, accountInfo.getUid(), accountInfo.getName(), accountInfo.getSession());
                                }
                            });
                            break;
                        case 2:
                            getInstance().loginCanceled();
                            break;
                        default:
                            // The message and code are combined for the notifier. For example,
                            // message "x" with code 5 gives "登录失败:x, code:5".
                            getInstance().loginFailed("登录失败:" + message + ", code:" + code);
                            // When Meizu reports the game-signature error, a long toast on the UI
                            // thread tells the user to contact the channel to enable joint
                            // debugging. This happens in addition to the failure already reported.
                            if (message.contains("游戏签名不正确")) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(activity, "需联系渠道开通联调功能，才能登录成功", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown by the platform call itself are reported to ExCollector under the
            // LOGIN node before being turned into a login failure.
            ExCollector.reportError(e, ExNode.LOGIN);
            // Goes through the Throwable overload, which passes t.getMessage() unchanged. That
            // value may be null, unlike the String overload.
            loginFailed(e);
        }
    }

    /**
     * 当登录取消时
     */
    public void loginCanceled() {
        Log.d(tag, "login canceled");
        // If the game registered no login notifier, the cancel is only logged.
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }

    /**
     * 当登录失败时
     *
     * @param content 错误信息
     */
    public void loginFailed(String content) {
        Log.e(tag, "login failed content：" + content);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            // A null message is replaced with an empty string before it reaches the notifier.
            QuickSDK.getInstance().getLoginNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    /**
     * 当登录失败时
     *
     * @param t 异常
     */
    public void loginFailed(Throwable t) {
        Log.e(tag, "login failed");
        SdkAdapter.printThrowableInfo(t);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onFailed(t.getMessage(), "");
        }
    }

    /**
     * 当登录成功时
     *
     * @param uid       用户ID
     * @param userName  用户名
     * @param session   登录会话令牌
     */
    public void loginSuccessed(final Activity activity, String uid, String userName, String session) {
        // The field is replaced at once, before the server confirms the login. If Connect later
        // fails, userInfo still holds this new account.
        loggedIn = true;
        Log.d(tag, "login successed");
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        // The Meizu session is what goes into the token field.
        userInfo.setToken(session);

        // The game's login notifier fires only from this Connect callback, so it hears success
        // only after the server login succeeds.
        Connect.getInstance().login(activity, userInfo, new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo info) {

                Log.d(tag, "arg0.getUID()=======" + info.getUID());
                Log.d(tag, "arg0.getUserName()=======" + info.getUserName());
                Log.d(tag, "arg0.getToken()=======" + info.getToken());
                Log.d(tag, "arg0.getChannelToken()=======" + info.getChannelToken());
                Log.d(tag, "arg0.getRealName()=======" + info.getRealName());
                Log.d(tag, "arg0.getAge()=======" + info.getAge());
                Log.d(tag, "arg0.getExtra()=======" + info.getExtra());

                // 成人
                boolean chIsAdult = false;
                // 年龄
                int chAge = 0;

                // Both server flags count only when they equal "1". For example, realName "1" and
                // age "0" give chIsAdult true and chAge 0.
                if (!TextUtils.isEmpty(info.getRealName()) && info.getRealName().equals("1")) {
                    chIsAdult = true;
                }
                if (!TextUtils.isEmpty(info.getAge()) && info.getAge().equals("1")) {
                    chAge = 18;
                }

                // The stored age is only ever "18" or "0". It goes on the userInfo field, not on
                // the info object passed to the game.
                userInfo.setAge(chAge >= 18 ? "18" : "0");
                userInfo.setRealName(info.getRealName());

                ExtendAdapter.getInstance().setAdultChannel(chIsAdult);
                ExtendAdapter.getInstance().setAgeChannel(chAge);


                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    // The game receives the server-returned info object, not the userInfo field.
                    QuickSDK.getInstance().getLoginNotifier().onSuccess(info);
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    // Appending "" turns a null trace into the string "null".
                    QuickSDK.getInstance().getLoginNotifier().onFailed("登录失败:" + message, trace + "");
                }
            }

            @Override
            public void onCancel() {
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    QuickSDK.getInstance().getLoginNotifier().onCancel();
                }
            }
        });
    }

    @Override
    public void logout(final Activity activity) {
        Log.d(tag, "logout");
        try {
            // With nothing logged in, the method returns early and no logout notifier callback is
            // made.
            if (userInfo == null) {
                Log.d(tag, "没有登录,则不进行注销操作");
                return;
            }
            // The Meizu logout call is made from the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MzGameCenterPlatform.logout(activity, new MzLoginListener() {
                        @Override
                        public void onLoginResult(int code, MzAccountInfo info, String msg) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    logoutSuccessed();
                                }
                            });
                        }
                    });
                }
            });
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGOUT);
            logoutFailed(e);
        }
    }

    /**
     * 当注销失败时
     *
     * @param content 错误信息
     */
    public void logoutFailed(String content) {
        Log.e(tag, "logout failed content：" + content);

        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    /**
     * 当注销失败时
     *
     * @param t 异常
     */
    public void logoutFailed(Throwable t) {
        Log.e(tag, "logout failed");
        SdkAdapter.printThrowableInfo(t);

        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(t.getMessage(), "");
        }
    }

    /**
     * 当注销成功时
     */
    public void logoutSuccessed() {
        Log.d(tag, "logout successed");
        // Clearing the field makes later logout calls return early until the next successful
        // login.
        userInfo = null;

        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean roleFlag) {
        Log.d(tag, "setGameRoleInfo");
        // The role info is only handed to CheckGameRoleInfo. Nothing is sent to the Meizu platform
        // here.
        CheckGameRoleInfo.setGameRoleInfo(roleInfo);
    }

    /**
     * 切换帐号
     */
    private void switchAccountLogin(final Activity activity) {
        Log.d(tag, "switchAccountLogin");
        try {
            MzGameCenterPlatform.login(activity, new MzLoginListener() {
                @Override
                public void onLoginResult(int code, MzAccountInfo info, String message) {
                    switch (code) {
                        case -1: // 延迟后重新发起登录
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    switchAccountLogin(activity);
                                }
                            }, delayMillis);
                            break;
                        case 0: // 登录成功
                            // 通过QuickSDK提交uid,username,session
                            getInstance().switchAccountSuccessed(activity, info.getUid(), info.getName(), info.getSession());
                            break;
                        case 2: // 取消登录
                            getInstance().switchAccountCanceled();
                            break;
                        default:
                            getInstance().switchAccountFailed("登录失败:" + message + ", code:" + code);
                            if (message.contains("游戏签名不正确")) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(activity, "需联系渠道开通联调功能，才能登录成功", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGIN);
            // Goes through the String overload, so a null exception message becomes an empty
            // string for the notifier.
            getInstance().switchAccountFailed(e.getMessage());
        }
    }

    /**
     * 当切换账号登录取消时
     */
    public void switchAccountCanceled() {
        Log.d(tag, "switchAccount canceled");
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        }
    }

    /**
     * 当切换账号登录失败时
     *
     * @param content 错误信息
     */
    public void switchAccountFailed(String content) {
        Log.e(tag, "switchAccount failed content：" + content);
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    /**
     * 当切换账号登录成功时
     *
     * @param uid       用户ID
     * @param userName  用户名
     * @param session   登录会话令牌
     */
    public void switchAccountSuccessed(final Activity activity, String uid, String userName, String session) {
        // The previous account is overwritten before server confirmation, so a failed or cancelled
        // Connect login leaves this new account in userInfo.
        loggedIn = true;
        Log.d(tag, "switchAccount successed");
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        userInfo.setToken(session);

        Connect.getInstance().login(activity, userInfo, new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo info) {

                Log.d(tag, "arg0.getUID()=======" + info.getUID());
                Log.d(tag, "arg0.getUserName()=======" + info.getUserName());
                Log.d(tag, "arg0.getToken()=======" + info.getToken());
                Log.d(tag, "arg0.getChannelToken()=======" + info.getChannelToken());
                Log.d(tag, "arg0.getRealName()=======" + info.getRealName());
                Log.d(tag, "arg0.getAge()=======" + info.getAge());
                Log.d(tag, "arg0.getExtra()=======" + info.getExtra());

                // 成人
                boolean chIsAdult = false;
                // 年龄
                int chAge = 0;

                if (!TextUtils.isEmpty(info.getRealName()) && info.getRealName().equals("1")) {
                    chIsAdult = true;
                }
                if (!TextUtils.isEmpty(info.getAge()) && info.getAge().equals("1")) {
                    chAge = 18;
                }

                // Uses the same "1" rules as login, so the stored age is either "18" or "0".
                userInfo.setAge(chAge >= 18 ? "18" : "0");
                userInfo.setRealName(info.getRealName());

                ExtendAdapter.getInstance().setAdultChannel(chIsAdult);
                ExtendAdapter.getInstance().setAgeChannel(chAge);


                // Success goes only to the switch-account notifier, never the login notifier, and
                // it carries the server-returned info.
                if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
                    QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(info);
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
                    // The failure keeps the login prefix and uses the same trace conversion as the
                    // login path.
                    QuickSDK.getInstance().getSwitchAccountNotifier().onFailed("登录失败:" + message, trace + "");
                }
            }

            @Override
            public void onCancel() {
                if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
                    QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
                }
            }
        });
    }
}
