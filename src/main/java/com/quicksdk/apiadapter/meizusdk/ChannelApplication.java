/*
 * Application class for this channel, and all its behaviour comes from MzGameApplication.
 */
package com.quicksdk.apiadapter.meizusdk;

import com.meizu.gamesdk.offline.core.MzGameApplication;

public class ChannelApplication extends MzGameApplication {

}
