// Stand-in for the sign-in framework's Unity activity: becomes Unity's current activity when created.
package com.qk.unity;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public abstract class QuickUnityPlayerproxyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }

    public abstract String getProductCode();

    public abstract String getProductKey();
}
