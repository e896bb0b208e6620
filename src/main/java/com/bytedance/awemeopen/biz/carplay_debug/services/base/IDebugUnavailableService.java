/*
 * Reports that a debug service is unavailable, identified either by class or by name.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.base;

import com.bytedance.awemeopen.biz.carplay_debug.services.IDebugService;

public interface IDebugUnavailableService extends IDebugService {
    void unavailable(Class<?> debugServiceClass);

    void unavailable(String debugServiceName);
}
