package com.qk.game;

/**
 * Message codes for MainActivity.mHandler; they must stay equal to its case labels.
 */
public class MsgConfig {
	public static final int InitMsg = 0;
	public static final int GetNotchInfo = 1;
	public static final int verifyRealName = 2;
}
