/*
 * Ad events; name() is sent as action in event reports.
 */
package com.welmetor.glinklibrary.entity;

public enum Action {
    LOAD, SHOW
}
