/*
 * Chooses one config among several matches by ranking them against a priority list of requirement
 * keys. update stores the params and parses the priority list only while none is cached. Each
 * config's requirement keys become their indices in that list, written as digit characters, sorted
 * and joined into a string; configs are ordered by that string, so lower-index keys sort first.
 * Configs with no keys, or with any key not in the list, are left out of ranking. When nothing can
 * be ranked, the first input config is returned.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.pick;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.playerkit.configpicker.Params;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.util.DebugUtil;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.util.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 基于优先级的选择器
 */
public class PriorityPicker {

    private Params params;
    /**
     * Parsed from params and cached; null before the first update or after a parse that returns
     * null.
     */
    private List<String> priorityList;

    /**
     * 对用户条件列表进行优先级排序
     *
     * @param requirements-用户条件
     * @return - 排序时的数字字符串
     */
    private String generatePriorityStr(List<String> requirements) {
        // Example with priorityList [a,b,c] and requirements [c,a]: indices 2 and 0 become '2' and
        // '0', and sorting gives "02".
        int size = requirements.size();
        char[] requirementNoIdList = new char[size];
        for (int i = 0; i < size; i++) {
            int index = priorityList.indexOf(requirements.get(i));
            // A single unlisted key makes the whole config unrankable.
            if (index < 0) {
                return null;
            }
            requirementNoIdList[i] = priorityNumber(index);
        }
        // The strings are compared lexicographically: "02" ranks before "1", and a prefix such as
        // "0" ranks before "01".
        Arrays.sort(requirementNoIdList);
        return new String(requirementNoIdList);
    }

    private List<String> getRequirements(ConditionConfig conditionConfig) {
        List<String> requirements = new ArrayList<>();
        Map<String, List<String>> clientFilterRequirement = conditionConfig.getClientFilterRequirement();
        Map<String, List<String>> serverFilterRequirement = conditionConfig.getServerFilterRequirement();

        if (clientFilterRequirement != null) {
            // Client keys come before server keys; a key present on both sides is added twice and
            // counts twice.
            requirements.addAll(clientFilterRequirement.keySet());
        }
        if (serverFilterRequirement != null) {
            requirements.addAll(serverFilterRequirement.keySet());
        }
        return requirements;
    }

    private List<PrioritizedConfig> prioritizeConfigs(List<ConditionConfig> conditionConfigList) {
        List<PrioritizedConfig> prioritizedConfigList = new ArrayList<>();
        for (ConditionConfig config : conditionConfigList) {
            List<String> requirements = getRequirements(config);
            if (requirements.size() == 0) {
                DebugUtil.warnError("conditionConfigList contains no conditions, is that what you want??!!");
                continue;
            }
            String generatePriorityStr = generatePriorityStr(requirements);
            if (TextUtils.isEmpty(generatePriorityStr)) {
                continue;
            }

            // Collections.sort is stable, so configs with equal priority strings keep their input
            // order.
            PrioritizedConfig prioritizedConfig = new PrioritizedConfig(config, generatePriorityStr);
            prioritizedConfigList.add(prioritizedConfig);
        }
        //从小到大排序
        Collections.sort(prioritizedConfigList, (o1, o2) -> o1.getPriority().compareTo(o2.getPriority()));
        return prioritizedConfigList;
    }

    private char priorityNumber(int index) {
        // Index 0 maps to '0' and 9 to '9'; indices of 10 and above give the characters after '9',
        // which still sort by index.
        return (char) (index + 48);//ASCII从0到9是48到57
    }

    private void updatePriorityList() {
        // Once a list is cached, later params are ignored; a null parse result lets the next
        // update try again.
        if (this.priorityList == null) {
            this.priorityList = GsonUtil.convert(this.params.getPriorityList(), new TypeToken<List<String>>() {
            }.getType());
        }
    }

    public ConditionConfig pick(List<ConditionConfig> conditionConfigList) {
        // conditionConfigList must be non-empty, because each fallback path calls get(0).
        if (priorityList == null || priorityList.size() == 0) {
            DebugUtil.warnError("priorityList null, cannot pick in order of priority, picked the first one!");
            return conditionConfigList.get(0);
        }

        List<PrioritizedConfig> prioritizedConfigList = prioritizeConfigs(conditionConfigList);
        if (prioritizedConfigList.size() == 0) {
            // No config could be ranked, so input order decides.
            return conditionConfigList.get(0);
        } else {
            return prioritizedConfigList.get(0).getConfig();
        }
    }

    public void update(Params params) {
        this.params = params;
        updatePriorityList();
    }

    /**
     * 给配置添加的优先级
     */
    private static class PrioritizedConfig {
        private ConditionConfig config;
        private String priority;

        public PrioritizedConfig(ConditionConfig config, String priority) {
            this.config = config;
            this.priority = priority;
        }

        public ConditionConfig getConfig() {
            return config;
        }

        public String getPriority() {
            return priority;
        }

        public void setConfig(ConditionConfig config) {
            this.config = config;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }
    }
}
