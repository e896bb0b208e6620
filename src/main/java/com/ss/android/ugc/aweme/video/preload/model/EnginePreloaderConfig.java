package com.ss.android.ugc.aweme.video.preload.model;

/**
 * Network settings of the media data loader: extern DNS and socket reuse (1 on, 0 off) and the
 * idle timeout of reused sockets in seconds. The defaults match DnsConfigBuilder's.
 */
public class EnginePreloaderConfig {
    public int enableExternDns = 1;
    public int enableSocketReuse = 1;
    public int enableSocketIdleTimeout = 120;
}
