/*
 * Returns every config whose conditions match the params, converted to the caller's type, rather
 * than a single pick. Each call refreshes the shared matcher and parser from the params, matches
 * the parsed condition list and converts each hit's content with GsonUtil. Matching runs under the
 * instance lock, so concurrent calls do not interleave those refreshes. A hit-or-miss event is
 * reported on the shared executor, and DebugUtil.timeCheck times the whole call.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimplv2;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.playerkit.configpicker.IConfigMatcher;
import com.ss.android.ugc.aweme.playerkit.configpicker.MultiDimensionalConditionConfig;
import com.ss.android.ugc.aweme.playerkit.configpicker.Params;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.data.WrappedConditionConfig;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.event.ConfigHitEvent;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.parse.ConditionParser;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.pick.ConditionMatcher;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.util.DebugUtil;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.util.GsonUtil;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class ConfigMatcherImpl implements IConfigMatcher {
    private final ConditionMatcher conditionMatcher = new ConditionMatcher();
    private final ConditionParser conditionParser = new ConditionParser();
    /**
     * If no executor is available, no match events are sent.
     */
    private final ExecutorService executorService = SimContext.getExecutor();

    public ConfigMatcherImpl() {
    }

    /**
     * Synchronized because the matcher and parser fields are shared and refreshed on every call.
     */
    private synchronized <T> List<T> doMatch(Params params, Type configType) {
        this.conditionMatcher.update(params);
        this.conditionParser.update(params);
        List<WrappedConditionConfig> allConfig = this.conditionParser.getConditionList();
        List<WrappedConditionConfig> matchResult = this.conditionMatcher.match(allConfig);
        this.sendConfigMatchEvent(params, matchResult);
        // A null or empty match result returns null, not an empty list.
        if (matchResult != null && matchResult.size() != 0) {
            List<T> result = new ArrayList<>();
            for (WrappedConditionConfig wrappedConditionConfig : matchResult) {
                // Hits are converted in match order, and each hit adds exactly one entry.
                T convert = GsonUtil.convert(wrappedConditionConfig.getConfigContent(), configType);
                result.add(convert);
            }
            return result;
        } else {
            return null;
        }
    }

    private void doSendConfigMatchEvent(Params params, List<WrappedConditionConfig> matchResult) {
        MultiDimensionalConditionConfig multiDimensionConfigAdditional = params.getMultiDimensionConfigAdditional();
        // Takes the vid from the additional config and falls back to the global one; with no vid
        // in either, no event is sent.
        if (multiDimensionConfigAdditional == null || TextUtils.isEmpty(multiDimensionConfigAdditional.getLibraVid())) {
            multiDimensionConfigAdditional = params.getMultiDimensionConfigGlobal();
            if (multiDimensionConfigAdditional == null || TextUtils.isEmpty(multiDimensionConfigAdditional.getLibraVid())) {
                return;
            }
        }

        ConfigHitEvent.Builder builder = new ConfigHitEvent.Builder();

        // Miss code "3" marks an empty match result.
        if (matchResult == null || matchResult.size() == 0) {
            builder
                    .libraVid(multiDimensionConfigAdditional.getLibraVid())
                    .isHit(false)
                    .sourceId(params.getSourceId())
                    .businessRelatedId(params.getBusinessRelatedId())
                    .missReason("3");
            builder.build().send();
            return;
        }

        //打点去重，所有命中的用同一个vid,多个hit以逗号隔开
        List<WrappedConditionConfig> configsHit = new ArrayList<>();
        for (WrappedConditionConfig config : matchResult) {
            if (TextUtils.isEmpty(config.getBelongVid())) {
                continue;
            }
            configsHit.add(config);
        }

        // Miss code "4" marks matches that all lack a belonging vid.
        if (configsHit.size() == 0) {//0命中，也需要打点
            builder
                    .libraVid(multiDimensionConfigAdditional.getLibraVid())
                    .isHit(false)
                    .sourceId(params.getSourceId())
                    .businessRelatedId(params.getBusinessRelatedId())
                    .missReason("4");
            builder.build().send();
            return;
        }
        // Ids are joined with commas: hits with ids a, null and c give "a,c".
        StringBuilder hitConfigId = new StringBuilder(parseConfigID(configsHit.get(0)));
        for (int i = 1; i < configsHit.size(); i++) {
            WrappedConditionConfig wrappedConditionConfig = configsHit.get(i);
            String configID = parseConfigID(wrappedConditionConfig);
            if (TextUtils.isEmpty(configID)) {
                continue;
            }
            hitConfigId.append(",").append(configID);
        }
        // The hit event carries the params' vid, not each hit's belonging vid.
        builder
                .libraVid(multiDimensionConfigAdditional.getLibraVid())
                .isHit(true)
                .sourceId(params.getSourceId())
                .businessRelatedId(params.getBusinessRelatedId())
                .hitConfigId(hitConfigId.toString());
        builder.build().send();
    }

    private String parseConfigID(WrappedConditionConfig wrappedConditionConfig) {
        if (wrappedConditionConfig == null) {
            return "";
        }
        String id = wrappedConditionConfig.getConfigId();
        // A null id becomes empty, so the joining loop skips it.
        return id != null ? id : "";
    }

    private void sendConfigMatchEvent(final Params params, final List<WrappedConditionConfig> matchResult) {
        // The event is sent off the calling thread; with no executor it is dropped.
        if (this.executorService != null) {
            this.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    doSendConfigMatchEvent(params, matchResult);
                }
            });
        }
    }

    @Override
    public <T> List<T> match(final Params params, final Type configType) {
        // The measured time includes waiting for the lock as well as matching and conversion.
        return DebugUtil.timeCheck("match total time cost", () -> {
            return doMatch(params, configType);
        });
    }
}
