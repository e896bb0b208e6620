package com.ss.android.ugc.aweme.video.preload;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One preload session per source id, begun when a media is first preloaded. It keeps the network
 * speed sampled then, which the reporter reads back when the media is played.
 */
public class PreloadSessionManager {

    private static final PreloadSessionManager INSTANCE = new PreloadSessionManager();

    /** The preload of one source id; speed is in KB/s. */
    public static class PreloadSession {
        public final String sourceId;
        public volatile int speed = -1;

        PreloadSession(String sourceId) {
            this.sourceId = sourceId;
        }
    }

    private final ConcurrentHashMap<String, PreloadSession> sessions = new ConcurrentHashMap<>();

    public static PreloadSessionManager getInstance() {
        return INSTANCE;
    }

    /** The session of a source id, or null when none was begun (or the id is null). */
    public PreloadSession get(String sourceId) {
        if (sourceId == null) {
            return null;
        }
        return sessions.get(sourceId);
    }

    /** Begins a fresh session for the source id, replacing any earlier one. */
    public PreloadSession beginSession(String sourceId) {
        PreloadSession session = new PreloadSession(sourceId);
        if (sourceId != null) {
            sessions.put(sourceId, session);
        }
        return session;
    }
}
