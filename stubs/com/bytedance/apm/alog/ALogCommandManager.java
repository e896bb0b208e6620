// Stand-in for the closed APM/Slardar log-command API: holds the consumer that answers "upload logs" commands.
// No command server exists, so a command is only run when handleCommand is called.
package com.bytedance.apm.alog;

import java.util.List;

import org.json.JSONObject;

public final class ALogCommandManager {
    private static volatile IALogConsumer sConsumer;

    public static void registerAlogConsumer(IALogConsumer consumer) { sConsumer = consumer; }

    /** Runs the registered consumer for the range; null when none is registered. */
    public static ConsumerResult handleCommand(long start, long end, JSONObject params) {
        IALogConsumer c = sConsumer;
        if (c == null) return null;
        List<String> files = c.handleAlogData(start, end, params == null ? new JSONObject() : params);
        return c.getConsumerResult();
    }
}
