package com.quicksdk.apiadapter.meizusdk;

import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the role the game reported last and logs an error when it lacks role id or server id.
 */
public class CheckGameRoleInfo {
    public static GameRoleInfo gameRoleInfo;

    public static void setGameRoleInfo(GameRoleInfo roleInfo) {
        gameRoleInfo = roleInfo;
        if (roleInfo == null) {
            Log.e(ActivityAdapter.channelName, "gameRoleInfo is null");
        } else if (TextUtils.isEmpty(roleInfo.getGameRoleID()) || TextUtils.isEmpty(roleInfo.getServerID())) {
            Log.e(ActivityAdapter.channelName, "gameRoleInfo lacks role id or server id");
        }
    }
}
