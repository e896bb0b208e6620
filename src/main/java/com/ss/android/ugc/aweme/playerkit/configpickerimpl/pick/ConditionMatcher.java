/*
 * Filters a list of condition configs down to those whose client and server requirements are all
 * met by the current portraits. update must run first: it feeds the params to both portrait
 * parsers and caches their parsed maps, which match then reads for every config. Each requirement
 * key must be present in the portrait, and its value must pass a chained range check. That check
 * tries a numeric interval first and falls back to exact membership in the listed values. A side
 * with no requirements passes; a side with requirements against an empty or unset portrait fails.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.pick;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.playerkit.configpicker.Params;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.parse.portrait.ClientPortraitParser;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.parse.portrait.ServerPortraitParser;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.util.DebugUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 条件匹配器：根据用户画像过滤不合适的配置
 */
public class ConditionMatcher {
    private final ServerPortraitParser serverPortraitParser = new ServerPortraitParser();
    private final ClientPortraitParser clientPortraitParser = new ClientPortraitParser();
    /**
     * Both portrait maps stay null until update is called; filter reads them through
     * isPortraitMeetsRequirement.
     */
    private Map<String, String> serverPortraitMap;
    private Map<String, String> clientPortraitMap;

    /**
     * Chain of judges: FloatRangeJudge handles two-element decimal intervals and delegates every
     * other case to EnumRangeJudge.
     */
    private final RangeJudge rangeJudge = new FloatRangeJudge(new EnumRangeJudge());

    private boolean filter(ConditionConfig conditionConfig) {
        Map<String, List<String>> clientFilterRequirement = conditionConfig.getClientFilterRequirement();
        Map<String, List<String>> serverFilterRequirement = conditionConfig.getServerFilterRequirement();
        // The client side is checked first, and && short-circuits, so the server check is skipped
        // once the client check fails.
        boolean result = isPortraitMeetsRequirement(clientPortraitMap, clientFilterRequirement)
                && isPortraitMeetsRequirement(serverPortraitMap, serverFilterRequirement);
        return result;
    }

    /**
     * 某项配置系数值是否在范围内
     *
     * @param coefficient-配置系数值
     * @param range-配置值范围
     * @return - true，实验值在范围内
     */
    private boolean isInRange(String coefficient, List<String> range) {
        return this.rangeJudge.isInRange(coefficient, range);
    }

    /**
     * 用户画像是否满足需求
     *
     * @param portrait-          用户画像
     * @param filterRequirements-过滤配置
     * @return - true，满足
     */
    private boolean isPortraitMeetsRequirement(Map<String, String> portrait, Map<String, List<String>> filterRequirements) {
        // With no requirements there is nothing to violate, so the side passes even without a
        // portrait.
        if (filterRequirements == null || filterRequirements.size() == 0) {
            return true;
        }
        if (portrait == null || portrait.size() == 0) {
            return false;
        }
        // Every key must match (logical AND); the first missing key or out-of-range value rejects
        // the config.
        for (Map.Entry<String, List<String>> entry : filterRequirements.entrySet()) {
            String key = entry.getKey();
            List<String> value = entry.getValue();
            if (!portrait.containsKey(key)) {
                return false;
            }
            // A key mapped to null gives a null coefficient, which FloatRangeJudge rejects through
            // TextUtils.isEmpty.
            String coefficient = portrait.get(key);
            if (!isInRange(coefficient, value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepted configs keep their input order; a null list throws NullPointerException at the
     * loop.
     */
    public List<ConditionConfig> match(List<ConditionConfig> conditionConfigList) {
        List<ConditionConfig> result = new ArrayList<>();
        for (ConditionConfig config : conditionConfigList) {
            boolean meetsRequirement = filter(config);
            if (meetsRequirement) {
                result.add(config);
            }
        }
        return result;
    }

    public void update(Params params) {
        this.serverPortraitParser.update(params);
        this.clientPortraitParser.update(params);
        this.serverPortraitMap = this.serverPortraitParser.parse();
        this.clientPortraitMap = this.clientPortraitParser.parse();
        DebugUtil.log(String.format("ConditionMatcher update portraits: server:%s, client:%s", serverPortraitMap, clientPortraitMap));
    }


    /**
     * The base judge rejects everything; subclasses override isInRange and keep the next judge in
     * rangeJudge.
     */
    private static abstract class RangeJudge {
        protected RangeJudge rangeJudge;

        /**
         * 某项配置系数值是否在范围内
         *
         * @param coefficient-配置系数值
         * @param range-配置值范围
         */
        protected boolean isInRange(String coefficient, List<String> range) {
            return false;
        }
    }

    /**
     * 浮点型范围匹配器
     */
    private static class FloatRangeJudge extends RangeJudge {

        public FloatRangeJudge(RangeJudge rangeJudge) {
            this.rangeJudge = rangeJudge;
        }

        private boolean isContainsDecimalPart(float f) {
            // True when the fractional part exceeds 0.0001 in magnitude: 2.5 % 1 = 0.5 gives true,
            // and 3.0 gives false.
            return Math.abs(f % 1) - 0.0f > 0.0001f;
        }

        @Override
        protected boolean isInRange(String coefficient, List<String> range) {
            if (range == null || range.size() == 0 || TextUtils.isEmpty(coefficient)) {
                return false;
            }

            try {
                if (range.size() == 2) {
                    float coefficientValue = Float.parseFloat(coefficient);

                    float left = Float.parseFloat(range.get(0));
                    float right = Float.parseFloat(range.get(1));

                    // A range counts as an interval only when it is ascending and at least one
                    // bound has a fraction. With ["0.5","2"], the coefficient "1.3" gives true;
                    // ["1","3"] falls through to exact matching, so "2" fails there.
                    if (left < right && (isContainsDecimalPart(left) || isContainsDecimalPart(right))) {
                        return coefficientValue >= left && coefficientValue <= right;
                    }
                }
            } catch (Exception ignore) {
                //解析浮点数失败，直接走后续枚举的范围判断即可
            }
            // Reached for non-interval ranges and for any parse failure, such as non-numeric enum
            // values.
            return rangeJudge.isInRange(coefficient, range);
        }
    }

    /**
     * 枚举类型范围匹配器
     */
    private static class EnumRangeJudge extends RangeJudge {
        @Override
        protected boolean isInRange(String coefficient, List<String> range) {
            if (range == null || range.size() == 0 || TextUtils.isEmpty(coefficient)) {
                return false;
            }
            // Plain string equality, so "1" does not match "1.0".
            return range.contains(coefficient);
        }
    }
}
