/*
 * Stores play event values by event name and session id and hands them back as name-to-value maps;
 * SimConvergeEventsHelper calls read() until remaining() reaches zero.
 */
package com.ss.android.ugc.aweme.simreporterdt.service;

import java.util.HashMap;

public interface ISimConvergeService {
    /** The play events that are converged per session. */
    enum EventName {
        VIDEO_REQUEST,
        VIDEO_REQUEST_RESPONSE,
        VIDEO_PLAY_QUALITY,
        VIDEO_PLAY_FAILED
    }

    HashMap<String, String> read();

    HashMap<String, String> read(String sessionID);

    int remaining();

    void driveOut();

    void saveLeftOver();

    void write(EventName eventName, String sessionID, String value);
}
