// Stand-in for the closed godzilla SDK: when Godzilla starts a plugin: at Godzilla.start, or only when the app starts it itself.
package com.bytedance.platform.godzilla.plugin;

public enum StartType {
    IMMEDIATE, MANUAL
}
