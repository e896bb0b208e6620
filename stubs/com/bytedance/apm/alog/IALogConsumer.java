// Stand-in for the closed APM/Slardar log-command API: collects the ALog files a server command asks for.
package com.bytedance.apm.alog;

import java.util.List;

import org.json.JSONObject;

public interface IALogConsumer {
    List<String> handleAlogData(long start, long end, JSONObject params);

    ConsumerResult getConsumerResult();
}
