/*
 * Names the sources a request can come from, each with a tag string, and finds a source from its
 * tag, ignoring case.
 */
package com.bytedance.awemeopen.infra.base.net

import androidx.annotation.Keep

@Keep
enum class AoFromSource(val from: String) {
    default_("unknown"),
    upload("upload"),
    download("download"),
    settings("settings"),
    event("event"),
    test("test");

    @Keep
    companion object {
        /**
         * Matches the tag, not the constant name: "unknown" gives default_, while "default_" or
         * any unmatched text gives null.
         */
        @JvmStatic
        fun from(name: String): AoFromSource? = AoFromSource.values().firstOrNull { it.from.equals(name, true) }
    }
}
