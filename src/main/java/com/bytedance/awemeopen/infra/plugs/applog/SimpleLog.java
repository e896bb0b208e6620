/*
 * Sends error logs to the registered AoLogService, turning a null message into the text null.
 */
package com.bytedance.awemeopen.infra.plugs.applog;

import com.bytedance.awemeopen.servicesapi.ServiceManager;
import com.bytedance.awemeopen.servicesapi.log.AoLogService;

public class SimpleLog {

    public static void e(String logTag, Object logMsg) {
        if (logMsg == null) {
            logMsg = "null";
        }
        ServiceManager.INSTANCE.getService(AoLogService.class).e(logTag, logMsg.toString());
    }
}
