// Stand-in for the Appodeal SDK's size.AdSize: plain placeholder, no ad server.
package com.appodeal.ads.size;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
