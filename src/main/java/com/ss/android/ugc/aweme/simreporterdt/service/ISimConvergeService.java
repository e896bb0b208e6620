package com.ss.android.ugc.aweme.simreporterdt.service;

import java.util.HashMap;

public interface ISimConvergeService {
    HashMap<String, String> read();

    HashMap<String, String> read(String sessionID);

    int remaining();

    void driveOut();

    void saveLeftOver();

    void write(EventName eventName, String sessionID, String value);
}
