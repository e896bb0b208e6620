package com.ss.android.ugc.aweme.playerkit.configpicker;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * One multi-dimensional config as the settings deliver it: the experiment vid it belongs to, the
 * priority of the portrait keys, and the condition configs (a JSON list of ConditionConfig).
 */
public class MultiDimensionalConditionConfig {
    @SerializedName("libra_vid")
    private String libraVid;

    @SerializedName("priority_list")
    private JsonElement priorityList;

    @SerializedName("conditions")
    private JsonElement conditions;

    public String getLibraVid() {
        return libraVid;
    }

    public void setLibraVid(String libraVid) {
        this.libraVid = libraVid;
    }

    public JsonElement getPriorityList() {
        return priorityList;
    }

    public void setPriorityList(JsonElement priorityList) {
        this.priorityList = priorityList;
    }

    public JsonElement getConditions() {
        return conditions;
    }

    public void setConditions(JsonElement conditions) {
        this.conditions = conditions;
    }
}
