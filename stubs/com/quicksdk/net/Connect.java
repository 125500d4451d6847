// Stand-in for the sign-in/payment framework's check of a channel login: answers with the user and its real-name/age flags.
package com.quicksdk.net;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class Connect {
    /** Real-name and adult flags the framework's server reports for the user; not set by default. */
    public static boolean realName, adult;
    private static final Connect instance = new Connect();

    public static Connect getInstance() {
        return instance;
    }

    public void login(Activity activity, UserInfo user, LoginNotifier notifier) {
        user.setRealName(realName ? "1" : "0");
        user.setAge(adult ? "1" : "0");
        notifier.onSuccess(user);
    }
}
