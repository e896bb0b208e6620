package com.bytedance.awemeopen.servicesapi.log;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The log sink the SDK's AoLogger writes to.
 */
public interface AoLogService extends IBdpService {
    void isEnabled(boolean enabled);

    void i(String tag, String messages);

    void d(String tag, String messages);

    void w(String tag, String messages);

    void e(String tag, String messages);

    void flush();

    /**
     * Whether AoLogger also prints to logcat in debug builds.
     */
    boolean enableAoSDKLogcatPrint();
}
