// Stand-in for the notch library's notch description.
package com.wcl.notchfit.args;

public class NotchProperty {
    private final boolean enable;
    private final int width, height;

    public NotchProperty(boolean enable, int width, int height) {
        this.enable = enable;
        this.width = width;
        this.height = height;
    }

    public boolean isNotchEnable() { return enable; }
    public int getNotchWidth() { return width; }
    public int getNotchHeight() { return height; }
}
