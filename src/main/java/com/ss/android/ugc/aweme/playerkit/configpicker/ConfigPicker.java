package com.ss.android.ugc.aweme.playerkit.configpicker;

import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.ConfigMatcherImpl;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.ConfigPickerImpl;

/**
 * Builds the config picker and matcher of a dimension-pick config version. The multi-dimensional
 * (v2) implementation is the one this SDK carries, so every version builds it.
 */
public class ConfigPicker {
    public static final int VERSION_V1 = 1;
    public static final int VERSION_V2 = 2;

    private final int version;

    private ConfigPicker(int version) {
        this.version = version;
    }

    public static ConfigPicker create(int version) {
        return new ConfigPicker(version);
    }

    public int getVersion() {
        return version;
    }

    public IConfigPicker buildPicker() {
        return new ConfigPickerImpl();
    }

    public IConfigMatcher buildMatcher() {
        return new ConfigMatcherImpl();
    }
}
