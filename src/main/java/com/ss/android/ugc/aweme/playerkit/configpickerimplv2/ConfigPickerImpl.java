/*
 * Picks a single config by walking condition groups in priority order and taking the first group
 * that yields a match. Each call refreshes the shared matcher, priority picker and parser under
 * the instance lock, then parses the grouped conditions. Within a group, a single match is used
 * directly and several are narrowed by PriorityPicker; the chosen content is converted to the
 * caller's type. A hit or miss event goes out on the shared executor, and DebugUtil.timeCheck
 * times the call.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimplv2;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.playerkit.configpicker.IConfigPicker;
import com.ss.android.ugc.aweme.playerkit.configpicker.MultiDimensionalConditionConfig;
import com.ss.android.ugc.aweme.playerkit.configpicker.Params;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.data.WrappedConditionConfig;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.event.ConfigHitEvent;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.parse.ConditionParser;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.pick.ConditionMatcher;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.pick.PriorityPicker;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.util.DebugUtil;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.util.GsonUtil;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class ConfigPickerImpl implements IConfigPicker {
    private final ConditionMatcher conditionMatcher = new ConditionMatcher();
    private final PriorityPicker priorityPicker = new PriorityPicker();
    private final ConditionParser conditionParser = new ConditionParser();
    private final ExecutorService executorService = SimContext.getExecutor();

    public ConfigPickerImpl() {
    }

    private synchronized <T> T doPick(Params params, Type configType) {
        this.conditionMatcher.update(params);
        this.priorityPicker.update(params);
        this.conditionParser.update(params);
        T config = null;
        // The outer list order is the priority order, so an earlier group wins even when a later
        // group has more matches.
        List<List<WrappedConditionConfig>> conditionsByPriority = this.conditionParser.parse();
        // A null parse result returns without sending any event.
        if (conditionsByPriority == null) {
            return null;
        } else {
            for (List<WrappedConditionConfig> allConfig : conditionsByPriority) {
                //匹配配置
                List<WrappedConditionConfig> matchResult = this.conditionMatcher.match(allConfig);
                // With zero matches, config4Param stays null and the loop moves on to the next
                // group.
                int count = matchResult.size();
                WrappedConditionConfig config4Param = null;
                //没有匹配的配置，继续匹配下一个优先级
                if (count == 1) {
                    config4Param = matchResult.get(0);
                }

                //多个命中的配置，选择优先级最高的
                if (count > 1) {
                    config4Param = this.priorityPicker.pick(matchResult);
                }

                if (config4Param != null) {
                    // Returns on the first group that yields a config; later groups are never
                    // matched.
                    config = GsonUtil.convert(config4Param.getConfigContent(), configType);
                    sendConfigMatchEvent(params, config4Param);
                    return config;
                }
            }

            // Every group came up empty, which is reported as miss code "1".
            sendConfigMatchEvent(params, null);
            return null;
        }
    }

    private void doSendConfigMatchEvent(Params params, WrappedConditionConfig hitConfig) {

        MultiDimensionalConditionConfig multiDimensionConfigAdditional = params.getMultiDimensionConfigAdditional();
        if (multiDimensionConfigAdditional == null || TextUtils.isEmpty(multiDimensionConfigAdditional.getLibraVid())) {
            multiDimensionConfigAdditional = params.getMultiDimensionConfigGlobal();
            if (multiDimensionConfigAdditional == null || TextUtils.isEmpty(multiDimensionConfigAdditional.getLibraVid())) {
                return;
            }
        }

        ConfigHitEvent.Builder builder = new ConfigHitEvent.Builder();
        if (hitConfig == null) {
            builder
                    .libraVid(multiDimensionConfigAdditional.getLibraVid())
                    .isHit(false)
                    .sourceId(params.getSourceId())
                    .businessRelatedId(params.getBusinessRelatedId())
                    .missReason("1");
            builder.build().send();
            return;
        }

        // A hit without a belonging vid is reported as miss code "2", even though a config was
        // returned.
        if (TextUtils.isEmpty(hitConfig.getBelongVid())) {
            builder
                    .libraVid(multiDimensionConfigAdditional.getLibraVid())
                    .isHit(false)
                    .sourceId(params.getSourceId())
                    .businessRelatedId(params.getBusinessRelatedId())
                    .missReason("2");
        } else {
            // A hit is reported under the config's own belonging vid, not the params' vid.
            builder
                    .libraVid(hitConfig.getBelongVid())
                    .isHit(true)
                    .sourceId(params.getSourceId())
                    .businessRelatedId(params.getBusinessRelatedId())
                    .hitConfigId(hitConfig.getConfigId());
        }
        builder.build().send();
    }

    private void sendConfigMatchEvent(final Params params, final WrappedConditionConfig hitConfig) {
        if (this.executorService != null) {
            this.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    doSendConfigMatchEvent(params, hitConfig);
                }
            });
        }
    }

    @Override
    public <T> T pick(final Params params, final Type configType) {
        // Unchecked cast from timeCheck's result to the caller's type.
        return (T) DebugUtil.timeCheck("pick total cost", () -> {
            return doPick(params, configType);
        });
    }

}
