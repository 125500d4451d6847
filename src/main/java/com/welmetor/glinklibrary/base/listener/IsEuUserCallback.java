/*
 * Receives whether the current user is treated as an EU user.
 */
package com.welmetor.glinklibrary.base.listener;

public interface IsEuUserCallback {
    void result(boolean isEuUser);
}
