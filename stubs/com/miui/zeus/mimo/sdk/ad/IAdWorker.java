// Stand-in for the Xiaomi ad network SDK (com.miui.zeus.mimo.sdk): serves one test ad to the project's listener.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void load(String posId);

    void loadAndShow(String posId);

    boolean isReady();

    void show();

    void recycle();
}
