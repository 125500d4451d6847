/*
 * Process-wide ad settings kept in mutable static fields.
 */
package com.welmetor.glinklibrary.constant;

public class AdConstants {
    /**
     * Set by GLinkADManager.setDebug.
     */
    public static boolean isDebug;
    public static String oaid = "";
}
