// Stand-in for Google Mobile Ads: banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Full-width banner: the height of the standard banner that fits the width (50, 60 or 90 dp). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : width >= 468 ? 60 : 50);
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getWidthInPixels(Context context) { return Math.round(width * context.getResources().getDisplayMetrics().density); }
    public int getHeightInPixels(Context context) { return Math.round(height * context.getResources().getDisplayMetrics().density); }
}
