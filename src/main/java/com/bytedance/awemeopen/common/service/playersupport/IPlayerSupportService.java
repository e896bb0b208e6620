/*
 * Declares the player assembly service. It turns one Aweme into the two objects the player layer
 * takes: a PlayRequest and a VideoThumbInfo.
 */
package com.bytedance.awemeopen.common.service.playersupport;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.infra.base.player.PlayRequest;
import com.bytedance.awemeopen.infra.base.player.VideoThumbInfo;

/**
 * 播放器拼装服务
 */
public interface IPlayerSupportService extends IAoService {
    /**
     * Aweme拼装PlayRequest
     */
    PlayRequest convertAwemeToPlayRequest(Aweme aweme);

    /**
     * Aweme拼装VideoThumbInfo
     */
    VideoThumbInfo convertAwmeToVideoThumbInfo(Aweme aweme);

    final class DefaultImpls {
        /**
         * Forwards the registration hook to the IAoService default, so implementers need not write
         * it.
         */
        public static void onAllServiceRegistered(IPlayerSupportService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
