/*
 * Application class that forces night mode when the platform config has day mode disabled. The
 * check runs in attachBaseContext, before any activity is created.
 */
package com.bytedance.auto.lite;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;

import com.bytedance.auto.lite.apps.framework.CubeBaseApplication;
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;

public final class CustomApplication extends CubeBaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs after super so that the base context passed here is already attached.
        updateDayMode(base);
    }

    private void updateDayMode(Context base) {
        // When day mode is enabled nothing changes and the system or app default night mode stays
        // in effect.
        if (!CubePlatformConfig.enableDayMode()) {
            CubeLogger.d("CustomApplication", "nightMode:" + AppCompatDelegate.getDefaultNightMode() + ",");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            Resources resources = null;
            if (base != null) {
                resources = base.getResources();
            }

            Configuration configuration = null;
            if (resources != null) {
                configuration = resources.getConfiguration();
            }
            if (configuration != null) {
                // Also marks the base context's current configuration as night, so resources read
                // from it before any recreation resolve to night values.
                configuration.uiMode = Configuration.UI_MODE_NIGHT_YES;
            }
        }
    }
}
