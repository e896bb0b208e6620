package com.ss.android.ugc.aweme.playerkit.configpicker;

import com.google.gson.JsonElement;

import java.util.Map;

/**
 * What one pick or match works on: the global and the additional (business) multi-dimensional
 * config, the server portrait (JSON object of key to value) and the client portrait, and the ids
 * the hit event is reported with. Setters return this so a call can be chained.
 */
public class Params {
    private MultiDimensionalConditionConfig multiDimensionConfigGlobal;
    private MultiDimensionalConditionConfig multiDimensionConfigAdditional;
    private JsonElement serverPortrait;
    private Map<String, String> clientPortrait;
    private String sourceId;
    private String businessRelatedId;

    public MultiDimensionalConditionConfig getMultiDimensionConfigGlobal() {
        return multiDimensionConfigGlobal;
    }

    public Params setMultiDimensionConfigGlobal(MultiDimensionalConditionConfig config) {
        this.multiDimensionConfigGlobal = config;
        return this;
    }

    public MultiDimensionalConditionConfig getMultiDimensionConfigAdditional() {
        return multiDimensionConfigAdditional;
    }

    public Params setMultiDimensionConfigAdditional(MultiDimensionalConditionConfig config) {
        this.multiDimensionConfigAdditional = config;
        return this;
    }

    /**
     * The additional config's priority list when it has one, else the global one's.
     */
    public JsonElement getPriorityList() {
        if (multiDimensionConfigAdditional != null && multiDimensionConfigAdditional.getPriorityList() != null) {
            return multiDimensionConfigAdditional.getPriorityList();
        }
        return multiDimensionConfigGlobal != null ? multiDimensionConfigGlobal.getPriorityList() : null;
    }

    public JsonElement getServerPortrait() {
        return serverPortrait;
    }

    public Params setServerPortrait(JsonElement serverPortrait) {
        this.serverPortrait = serverPortrait;
        return this;
    }

    public Map<String, String> getClientPortrait() {
        return clientPortrait;
    }

    public Params setClientPortrait(Map<String, String> clientPortrait) {
        this.clientPortrait = clientPortrait;
        return this;
    }

    public String getSourceId() {
        return sourceId;
    }

    public Params setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public String getBusinessRelatedId() {
        return businessRelatedId;
    }

    public Params setBusinessRelatedId(String businessRelatedId) {
        this.businessRelatedId = businessRelatedId;
        return this;
    }
}
