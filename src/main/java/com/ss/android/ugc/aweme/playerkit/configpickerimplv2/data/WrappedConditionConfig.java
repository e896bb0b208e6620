/*
 * Pairs a parsed condition config with the vid of the multi-dimensional config it came from, so
 * the vid stays with the config after the configs of several sources are merged into one list.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimplv2.data;

import com.google.gson.JsonElement;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig;

/**
 * A condition config together with the vid of the multi-dimensional config it came from.
 */
public class WrappedConditionConfig {
    private final ConditionConfig conditionConfig;
    private final String belongVid;

    public WrappedConditionConfig(ConditionConfig conditionConfig, String belongVid) {
        this.conditionConfig = conditionConfig;
        this.belongVid = belongVid;
    }

    public ConditionConfig getConditionConfig() {
        return conditionConfig;
    }

    public String getBelongVid() {
        return belongVid;
    }

    /**
     * The delegating getters return null when the wrapper holds a null config, instead of
     * throwing.
     */
    public String getConfigId() {
        return conditionConfig != null ? conditionConfig.getConfigId() : null;
    }

    public JsonElement getConfigContent() {
        return conditionConfig != null ? conditionConfig.getConfigContent() : null;
    }
}
