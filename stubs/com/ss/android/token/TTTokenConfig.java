// Stand-in for the closed token SDK: which hosts carry the x-tt-token and how often it is refreshed.
package com.ss.android.token;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TTTokenConfig {
    private long updateInterval = 10 * 60 * 1000L;
    private final List<String> hosts = new ArrayList<>();
    private boolean tokenSign;

    public TTTokenConfig setUpdateInterval(long ms) { updateInterval = ms; return this; }

    public TTTokenConfig addHostList(List<String> list) { if (list != null) hosts.addAll(list); return this; }

    public TTTokenConfig setTokenSign(boolean sign) { tokenSign = sign; return this; }

    public long getUpdateInterval() { return updateInterval; }

    public List<String> getHostList() { return Collections.unmodifiableList(hosts); }

    public boolean isTokenSign() { return tokenSign; }
}
