package com.qk.game;

import com.quicksdk.apiadapter.meizusdk.ChannelApplication;

/**
 * The game's Application; all behaviour comes from the channel's application.
 */
public class GameApplication extends ChannelApplication {
}
