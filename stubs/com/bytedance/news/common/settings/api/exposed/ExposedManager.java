// Stand-in for the closed news settings SDK: the experiment ids (vids) the settings response exposed, as a comma list.
package com.bytedance.news.common.settings.api.exposed;

import android.content.Context;

import java.util.Iterator;

import org.json.JSONObject;

public final class ExposedManager {
    private static final ExposedManager INSTANCE = new ExposedManager();
    private volatile String vids = "";
    private volatile int updateVersionCode;

    public static ExposedManager getInstance(Context context) { return INSTANCE; }

    public void setUpdateVersionCode(int code) { updateVersionCode = code; }

    /** vidInfo maps experiment names to ids; the ids become the exposed list. */
    public void updateVidInfo(JSONObject vidInfo) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<String> it = vidInfo.keys(); it.hasNext(); ) {
            String v = vidInfo.optString(it.next());
            if (v.isEmpty()) continue;
            if (sb.length() > 0) sb.append(',');
            sb.append(v);
        }
        vids = sb.toString();
    }

    public String getExposedVids() { return vids; }
}
