package com.bytedance.awemeopen.infra.util;

import java.util.Locale;

/**
 * Count display: below 10,000 as is, then in 万 (ten-thousands) and 亿 (hundred-millions), one decimal.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static String toDisplayCount(long count) {
        if (count < 10_000L) {
            return String.valueOf(Math.max(count, 0L));
        }
        if (count < 99_999_500L) {
            return trim(String.format(Locale.ROOT, "%.1f", count / 10_000.0)) + "万";
        }
        return trim(String.format(Locale.ROOT, "%.1f", count / 100_000_000.0)) + "亿";
    }

    private static String trim(String number) {
        return number.endsWith(".0") ? number.substring(0, number.length() - 2) : number;
    }
}
