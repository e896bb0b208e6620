package com.ss.android.ugc.aweme.video.preload;

import java.util.ArrayDeque;

/**
 * Keeps the latest download infos the media data loader notifies (bytes, time, info), so the
 * speed of recent downloads can go into the play-end event.
 */
public class DownloadInfoManager {

    private static final int MAX_INFOS = 50;
    private static final DownloadInfoManager INSTANCE = new DownloadInfoManager();

    /** One download notification. */
    public static class DownloadInfo {
        public final long param;
        public final long param1;
        public final String info;

        DownloadInfo(long param, long param1, String info) {
            this.param = param;
            this.param1 = param1;
            this.info = info;
        }
    }

    private final ArrayDeque<DownloadInfo> infos = new ArrayDeque<>();

    public static DownloadInfoManager getInstance() {
        return INSTANCE;
    }

    /** Adds an info; once more than MAX_INFOS are held the oldest is dropped. */
    public synchronized void addDownloadInfo(long param, long param1, String info) {
        infos.addLast(new DownloadInfo(param, param1, info));
        while (infos.size() > MAX_INFOS) {
            infos.removeFirst();
        }
    }
}
