package com.ss.android.ugc.aweme.simreporterdt.service;

import java.util.HashMap;

/**
 * Keeps the events of a play session in a file while they are collected, so they survive a crash
 * and can be reported on the next start.
 */
public interface ISimAntiLostService {

    /** VALID_STATUS: the file can be used; USING_STATUS: events are being written. */
    enum Status {
        VALID_STATUS,
        USING_STATUS
    }

    void store(String sessionID, String eventName, String data);

    /** Session id to (event name to data) of the events left in the file; null if unusable. */
    HashMap<String, HashMap<String, String>> load();

    void free();

    boolean getServiceStatus(Status statusType);
}
