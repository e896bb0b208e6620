// Stand-in for the closed TTVideoEngine SDK's log sink interface.
package com.ss.ttvideoengine.utils;

public interface TTVideoEngineLogListener {
    void consoleLog(String log);
}
