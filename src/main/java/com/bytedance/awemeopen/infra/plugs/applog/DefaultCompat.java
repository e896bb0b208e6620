/*
 * Completes a URL by asking AppLog to append its common network parameters at level L0, using the
 * host application fetched from ServiceManager on every call.
 */
package com.bytedance.awemeopen.infra.plugs.applog;

import android.app.Application;

import com.bytedance.applog.AppLog;
import com.bytedance.awemeopen.servicesapi.ServiceManager;
import com.bytedance.awemeopen.servicesapi.context.AoHostService;
import com.bytedance.bdinstall.Level;

public final class DefaultCompat implements Compat {

    @Override
    public String getUrlWithCompleteCommonParams(String url) {
        AoHostService aoHostService = ServiceManager.INSTANCE.getService(AoHostService.class);
        Application application = aoHostService.getHostApplication();
        return AppLog.addNetCommonParams(application, url, false, Level.L0);
    }
}
