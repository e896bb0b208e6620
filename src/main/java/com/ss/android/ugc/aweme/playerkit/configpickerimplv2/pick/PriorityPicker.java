/*
 * Unwraps the configs, lets the v1 picker choose one, then finds the wrapper that holds that same
 * config object so its vid survives the pick. update forwards the Params to the v1 picker.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimplv2.pick;

import com.ss.android.ugc.aweme.playerkit.configpicker.Params;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.data.WrappedConditionConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The v1 priority picker applied to wrapped configs; returns the wrapper of the config it picks.
 */
public class PriorityPicker {
    private final com.ss.android.ugc.aweme.playerkit.configpickerimpl.pick.PriorityPicker picker =
            new com.ss.android.ugc.aweme.playerkit.configpickerimpl.pick.PriorityPicker();

    public void update(Params params) {
        picker.update(params);
    }

    public WrappedConditionConfig pick(List<WrappedConditionConfig> configs) {
        // Callers pass a non-null, non-empty list: it is iterated directly, and the fallback below
        // reads its first element.
        List<ConditionConfig> inner = new ArrayList<>(configs.size());
        for (WrappedConditionConfig config : configs) {
            inner.add(config.getConditionConfig());
        }
        ConditionConfig picked = picker.pick(inner);
        for (WrappedConditionConfig config : configs) {
            // Compared by identity, so two equal but distinct configs still map back to the
            // wrapper of the one actually picked.
            if (config.getConditionConfig() == picked) {
                return config;
            }
        }
        // When no wrapper holds the picked object, the first wrapper is returned instead.
        return configs.get(0);
    }
}
