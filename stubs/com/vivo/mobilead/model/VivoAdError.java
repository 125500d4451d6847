// Stand-in for the Vivo ad network SDK (com.vivo): serves one test ad to the project's listener.
package com.vivo.mobilead.model;

import com.vivo.ad.model.AdError;

public class VivoAdError extends AdError {
    public VivoAdError(int code, String msg) {
        super(code, msg);
    }
}
