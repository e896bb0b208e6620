package com.ss.android.ugc.aweme.playerkit.configpickerimplv2.parse;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.playerkit.configpicker.MultiDimensionalConditionConfig;
import com.ss.android.ugc.aweme.playerkit.configpicker.Params;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.data.WrappedConditionConfig;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the condition configs of the Params: the additional (business) config's group first, then
 * the global one's, each config tagged with the vid of the config it came from.
 */
public class ConditionParser {
    private Params params;

    public void update(Params params) {
        this.params = params;
    }

    /**
     * The groups by priority, the additional config's first; null when neither config has any
     * condition.
     */
    public List<List<WrappedConditionConfig>> parse() {
        if (params == null) {
            return null;
        }
        List<List<WrappedConditionConfig>> groups = new ArrayList<>();
        addGroup(groups, params.getMultiDimensionConfigAdditional());
        addGroup(groups, params.getMultiDimensionConfigGlobal());
        return groups.isEmpty() ? null : groups;
    }

    /**
     * All conditions of both configs in priority order, never null.
     */
    public List<WrappedConditionConfig> getConditionList() {
        List<WrappedConditionConfig> result = new ArrayList<>();
        List<List<WrappedConditionConfig>> groups = parse();
        if (groups != null) {
            for (List<WrappedConditionConfig> group : groups) {
                result.addAll(group);
            }
        }
        return result;
    }

    private void addGroup(List<List<WrappedConditionConfig>> groups, MultiDimensionalConditionConfig config) {
        if (config == null) {
            return;
        }
        JsonElement conditions = config.getConditions();
        if (conditions == null || conditions.isJsonNull()) {
            return;
        }
        List<ConditionConfig> parsed = GsonUtil.convert(conditions, new TypeToken<List<ConditionConfig>>() {
        }.getType());
        if (parsed == null || parsed.isEmpty()) {
            return;
        }
        List<WrappedConditionConfig> group = new ArrayList<>();
        for (ConditionConfig conditionConfig : parsed) {
            if (conditionConfig != null) {
                group.add(new WrappedConditionConfig(conditionConfig, config.getLibraVid()));
            }
        }
        if (!group.isEmpty()) {
            groups.add(group);
        }
    }
}
