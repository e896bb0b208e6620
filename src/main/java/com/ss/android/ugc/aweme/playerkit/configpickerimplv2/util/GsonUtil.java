package com.ss.android.ugc.aweme.playerkit.configpickerimplv2.util;

/**
 * The v2 picker converts config content with the same helper as v1.
 */
public class GsonUtil extends com.ss.android.ugc.aweme.playerkit.configpickerimpl.util.GsonUtil {
}
