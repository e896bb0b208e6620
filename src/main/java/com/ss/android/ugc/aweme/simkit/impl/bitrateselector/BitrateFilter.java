/*
 * Narrows a list of bitrate options for a playback source using filter rules picked by a config
 * matcher, then records the input and output with the session manager. The public filter method
 * times the work and delegates to doFilter. doFilter either passes the list through unchanged, for
 * empty input or a missing or disabled config, or applies each matched Filter in turn. Every path
 * of doFilter reports to SessionManager before returning.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import android.util.Log;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.playerkit.configpicker.IConfigMatcher;
import com.ss.android.ugc.aweme.playerkit.configpicker.Params;
import com.ss.android.ugc.aweme.playerkit.configpicker.ConfigPicker;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateFilterConfig;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.playerkit.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class BitrateFilter {
    private static final String TAG = "BitrateFilter";
    /**
     * Built once per instance from the dimension-pick config version, so the ISimKitService config
     * must be available when this filter is constructed.
     */
    private final IConfigMatcher configMatcher = ConfigPicker.create(ISimKitService.get().getConfig()
            .getDimensionPickConfig().getVersion()).buildMatcher();

    public static int logDebug(String tag,
            String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    static int access$000(String tag, String msg) {
        return Log.d(tag, msg);
    }

    private <T extends IBitRate> List<T> doFilter(List<T> source, String sourceId) {
        if (source == null || source.size() == 0) {
            SessionManager.getInstance().putBitrateFilterResult(sourceId, source, source, null);
            return source;
        }
        final IDimensionBitrateFilterConfig config =
                ISimKitService.get().getConfig().getDimensionBitrateFilterConfig();
        // When the bitrate-filter config is absent or disabled, the source list is returned as is.
        if (config != null && config.enable()) {
            // Params carries the source id and its play session id so the matcher can pick rules
            // for this particular playback.
            Params params = config.config()
                    .setSourceId(sourceId)
                    .setBusinessRelatedId(SessionManager.getInstance().getPlaySessionId(sourceId));
            List<Filter> result = configMatcher.match(params, new TypeToken<Filter>() {
            }.getType());
            List<T> filtered = filter(source, result);
            SessionManager.getInstance().putBitrateFilterResult(sourceId, source, filtered, null);
            return filtered;
        } else {
            SessionManager.getInstance().putBitrateFilterResult(sourceId, source, source, null);
            return source;
        }
    }

    private <T extends IBitRate> List<T> filter(List<T> t, List<Filter> filters) {
        if (t == null || t.size() == 0) return new ArrayList<>();
        // With no matched filters the original list object is returned; otherwise the filters work
        // on a copy, so the list passed in is not modified here.
        if (filters == null || filters.size() == 0) return t;
        List<T> target = new ArrayList<>(t);
        // Filters run in the order the matcher returned them, each on the previous result; with
        // three options, a filter that keeps none leaves all three for the next filter, while one
        // that keeps two hands just those two on.
        for (Filter filter : filters) {
            List<T> filterResult = filter.filter(target);
            //防止过滤到没有
            if (!filterResult.isEmpty()) {
                target = filterResult;
            }
        }
        return target;
    }

    public <T extends IBitRate> List<T> filter(List<T> t, String sourceId) {
        // Timing uses wall-clock milliseconds and covers the config lookup, matching and session
        // reporting.
        long startTime = System.currentTimeMillis();
        List<T> temp = doFilter(t, sourceId);
        logDebug(TAG, "BitrateFilter time cost: "
                + (System.currentTimeMillis() - startTime));
        return temp;
    }
}
