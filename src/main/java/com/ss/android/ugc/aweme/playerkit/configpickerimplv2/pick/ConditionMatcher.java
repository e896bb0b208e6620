/*
 * Adapts the v1 portrait matcher to wrapped configs. Each wrapper's inner config is matched on its
 * own, and if it passes, the wrapper itself is kept along with its vid. update forwards the Params
 * to the v1 matcher and must precede match.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimplv2.pick;

import com.ss.android.ugc.aweme.playerkit.configpicker.Params;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig;
import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.data.WrappedConditionConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The v1 portrait matcher applied to wrapped configs; the wrappers of the configs that pass are
 * kept, in input order.
 */
public class ConditionMatcher {
    private final com.ss.android.ugc.aweme.playerkit.configpickerimpl.pick.ConditionMatcher matcher =
            new com.ss.android.ugc.aweme.playerkit.configpickerimpl.pick.ConditionMatcher();

    public void update(Params params) {
        matcher.update(params);
    }

    public List<WrappedConditionConfig> match(List<WrappedConditionConfig> configs) {
        List<WrappedConditionConfig> result = new ArrayList<>();
        // A null input gives an empty list, never null.
        if (configs == null) {
            return result;
        }
        for (WrappedConditionConfig config : configs) {
            // Matching one config at a time keeps the link between wrapper and config without
            // searching the v1 result; a config passes when the v1 matcher returns anything for
            // it.
            List<ConditionConfig> single = new ArrayList<>(1);
            single.add(config.getConditionConfig());
            if (!matcher.match(single).isEmpty()) {
                result.add(config);
            }
        }
        return result;
    }
}
