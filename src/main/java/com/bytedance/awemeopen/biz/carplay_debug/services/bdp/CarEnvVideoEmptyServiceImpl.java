/*
 * Player service that builds players which show no video. Setup does nothing, and error tips come
 * back empty.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.bdp;

import com.bytedance.awemeopen.servicesapi.player.AoPlayerService;
import com.bytedance.awemeopen.servicesapi.player.BdpPlayerConfig;
import com.bytedance.awemeopen.servicesapi.player.IBdpPlayer;

public final class CarEnvVideoEmptyServiceImpl implements AoPlayerService {
    @Override
    public void initPlayer(BdpPlayerConfig bdpPlayerConfig) {
    }

    @Override
    public IBdpPlayer createPlayer(BdpPlayerConfig bdpPlayerConfig) {
        // Each call builds a new VideoEmptyPlayer and ignores the config.
        return new VideoEmptyPlayer();
    }

    @Override
    public boolean isTTPlayer() {
        return AoPlayerService.DefaultImpls.isTTPlayer(this);
    }

    @Override
    public String parseTips(int code, String msg) {
        // Returns the same empty string for every code and message.
        return "";
    }
}
