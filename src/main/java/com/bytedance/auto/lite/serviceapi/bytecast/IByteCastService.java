/*
 * Declares a BdpService contract for casting media. setUrl takes a ByteCastInfo, and the playback
 * calls each take a did string that names the target.
 */
package com.bytedance.auto.lite.serviceapi.bytecast;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(category = "投屏", desc = "投屏服务", title = "投屏")

public interface IByteCastService extends IBdpService {
    void setUrl(ByteCastInfo info);
    void play(String did, float position);
    void pause(String did);
    void stop(String did);
    /**
     * seconds is a long, while getDuration and getCurrentPosition return int.
     */
    void seek(String did, long seconds, int seekByType);
    void setSpeed(String did, float rate);
    int getDuration(String did);
    int getCurrentPosition(String did);
    String getPlayState(String did);
    void init();
}
