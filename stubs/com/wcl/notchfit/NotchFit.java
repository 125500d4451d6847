// Stand-in for the notch library: the notch comes from the device stand-in (default none).
package com.wcl.notchfit;

import android.app.Activity;
import android.view.WindowManager;

import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.args.NotchScreenType;
import com.wcl.notchfit.core.OnNotchCallBack;

public class NotchFit {
    private static NotchProperty device = new NotchProperty(false, 0, 0);

    /** What the device has: a notch of the given size, or none. */
    public static void setNotch(boolean enable, int width, int height) {
        device = new NotchProperty(enable, width, height);
    }

    public static void InitNotchScreen(Activity activity, NotchScreenType type) {
        if (type == NotchScreenType.FULL_SCREEN) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void fit(Activity activity, NotchScreenType type, OnNotchCallBack callBack) {
        callBack.onNotchReady(device);
    }
}
