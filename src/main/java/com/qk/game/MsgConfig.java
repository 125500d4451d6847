package com.qk.game;

/**
 * Message codes for MainActivity.mHandler; its case labels name them.
 */
public class MsgConfig {
	public static final int InitMsg = 0;
	public static final int GetNotchInfo = 1;
	public static final int verifyRealName = 2;
}
