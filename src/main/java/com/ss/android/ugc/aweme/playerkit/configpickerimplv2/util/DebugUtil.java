package com.ss.android.ugc.aweme.playerkit.configpickerimplv2.util;

/**
 * The v2 picker logs and times through the same helpers as v1.
 */
public class DebugUtil extends com.ss.android.ugc.aweme.playerkit.configpickerimpl.util.DebugUtil {
}
