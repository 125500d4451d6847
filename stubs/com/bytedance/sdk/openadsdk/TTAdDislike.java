// Stand-in for the bytedance ad network SDK (com.bytedance.sdk.openadsdk): serves one test ad to the project's listener.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);
        void onCancel();
    }
}
