// Stand-in for the notch library's screen modes.
package com.wcl.notchfit.args;

public enum NotchScreenType {
    FULL_SCREEN
}
