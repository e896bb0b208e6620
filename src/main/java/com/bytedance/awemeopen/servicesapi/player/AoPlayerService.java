/*
 * Service contract for creating video players; initPlayer is meant to run ahead of playback. The
 * two default methods forward to static helpers in DefaultImpls.
 */
package com.bytedance.awemeopen.servicesapi.player;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.annotation.doc.MethodDoc;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(
        category = "播放器",
        desc = "获取可用的视频播放器",
        owner = "sample_owner",
        title = "Bdp视频播放器"
)
public interface AoPlayerService extends IBdpService {

    /**
     * 创建播放器
     */
    @MethodDoc(desc = " 创建播放器")
    IBdpPlayer createPlayer(BdpPlayerConfig config);

    @MethodDoc(desc = "初始化播放器，需要提前初始化，不然有可能阻塞播放器的播放")
    void initPlayer(BdpPlayerConfig config);

    default boolean isTTPlayer() {
        return DefaultImpls.isTTPlayer(this);
    }

    default String parseTips(int errorCode, String msg) {
        return DefaultImpls.parseTips(this, errorCode, msg);
    }

    /**
     * Fallbacks used by the interface defaults: isTTPlayer returns false, and parseTips returns an
     * empty string whatever errorCode and msg are.
     */
    public static final class DefaultImpls {
        public static boolean isTTPlayer(AoPlayerService $this) {
            return false;
        }

        public static String parseTips(AoPlayerService $this, int errorCode, String msg) {
            return "";
        }
    }
}
