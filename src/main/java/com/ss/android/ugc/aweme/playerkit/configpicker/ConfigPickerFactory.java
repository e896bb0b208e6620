package com.ss.android.ugc.aweme.playerkit.configpicker;

/**
 * Entry point used by the bitrate selectors: the picker builder for a config version.
 */
public final class ConfigPickerFactory {
    private ConfigPickerFactory() {
    }

    public static ConfigPicker create(int version) {
        return ConfigPicker.create(version);
    }
}
