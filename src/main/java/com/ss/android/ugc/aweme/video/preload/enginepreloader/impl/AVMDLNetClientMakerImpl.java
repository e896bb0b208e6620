package com.ss.android.ugc.aweme.video.preload.enginepreloader.impl;

import com.ss.android.ugc.aweme.player.sdk.api.INetClient;

/**
 * Hands the media data loader's DNS parser the app's own net client, so DNS-over-HTTP requests
 * go through the app's network stack. The client is looked up on each use, since the app may
 * replace it after the preloader starts.
 */
public class AVMDLNetClientMakerImpl {

    /** Supplies the app's current net client. */
    public interface INetClientApi {
        INetClient getNetClient();
    }

    private final INetClientApi netClientApi;

    public AVMDLNetClientMakerImpl(INetClientApi netClientApi) {
        this.netClientApi = netClientApi;
    }

    /** The client to use now, or null when the app has none. */
    public INetClient makeNetClient() {
        return netClientApi == null ? null : netClientApi.getNetClient();
    }
}
