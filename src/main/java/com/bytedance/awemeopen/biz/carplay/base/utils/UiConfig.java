/*
 * Holds a single shared instance that works out how many columns of width w fit into a total width
 * W.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils;

import com.bytedance.awemeopen.infra.base.log.AoLogger;

public final class UiConfig {
    public static final UiConfig INSTANCE = new UiConfig();

    private UiConfig() {

    }

    /**
     * Rounds W / w to the nearest whole number, with an exact half rounding down. Examples:
     * W=1100, w=400 gives 2 with remainder 300 > 200, so 3; W=1000, w=400 gives 2 with remainder
     * 200, so 2. A w of zero throws ArithmeticException.
     */
    public final int calcColumns(int W, int w) {
        int columns = W / w;

        int remaining = W % w;

        if (remaining > w / 2) {
            columns += 1;
        }

        AoLogger.d("UiConfig", "W: " + W + ", w: " + w);
        return columns;
    }
}
