/*
 * Derives a numeric code and a short name for the SDK from one fixed raw version string, and
 * caches each in a static field on first call. Both getters drop everything after the first hyphen
 * and keep at most three dot-separated segments.
 */
package com.bytedance.awemeopen.biz.carplay.env.init;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.ranges.RangesKt;

public final class CarVersionHelper {

    /**
     * Shared instance; the private constructor prevents any other instances.
     */
    public static final CarVersionHelper INSTANCE = new CarVersionHelper();

    private CarVersionHelper() {
    }

    /**
     * SDK源版本
     */
    public String getRawSDKVersion() {
        return "3.20.0.0-rc.17";
    }
    /*
     * =====================================================
     *
     *  以下是关于 SDK版本的解析 :
     *
     * ====================================
     */

    private static Long versionCodeCache;
    private static String versionNameCache;

    public long getVersionCode() {
        if (versionCodeCache == null) {
            // 取 "-" 之前的前三段版本号，每段最大 99，按 段1*10000 + 段2*100 + 段3 计算
            long code = 0L;
            int multiplier = 10000;
            for (String it : CollectionsKt.take(StringsKt.split(CollectionsKt.first(StringsKt.split(getRawSDKVersion(), new String[]{"-"}, false, 0)), new String[]{"."}, false, 0), 3)) {
                try {
                    code += (RangesKt.coerceAtMost(Integer.parseInt(it), 99) * multiplier);
                    multiplier /= 100;
                } catch (Exception e) {
                    // ignore
                }
            }
            versionCodeCache = code;
        }
        return versionCodeCache;
    }

    public String getVersionName() {
        if (versionNameCache == null) {
            // A limit of -1 means no truncation, so the "..." marker never appears.
            versionNameCache = CollectionsKt.joinToString(CollectionsKt.take(StringsKt.split(CollectionsKt.first(StringsKt.split(getRawSDKVersion(), new String[]{"-"}, false, 0)), new String[]{"."}, false, 0), 3), ".", "", "", -1, "...", null);
        }
        return versionNameCache;
    }


}
