// Stand-in for the closed news settings SDK: keeps the context info the last settings response carried.
package com.bytedance.news.common.settings.api.cache;

import android.content.Context;

import org.json.JSONObject;

public final class CtxInfoManager {
    private static final CtxInfoManager INSTANCE = new CtxInfoManager();
    private volatile JSONObject ctxInfo;

    public static CtxInfoManager getInstance(Context context) { return INSTANCE; }

    public void updateCtxInfo(JSONObject ctxInfo) { if (ctxInfo != null) this.ctxInfo = ctxInfo; }

    public JSONObject getCtxInfo() { return ctxInfo; }
}
