/*
 * Service interface through which the settings manager pulls its configuration at first use.
 */
package com.bytedance.news.common.settings;

import com.bytedance.news.common.service.manager.IService;

public interface SettingsConfigProvider extends IService {
    SettingsConfig getConfig();
}
