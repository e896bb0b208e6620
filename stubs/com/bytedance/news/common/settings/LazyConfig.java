// Stand-in for the closed news settings SDK: makes the settings config when first needed.
package com.bytedance.news.common.settings;

public interface LazyConfig {
    SettingsConfig create();
}
