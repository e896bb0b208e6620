package com.ss.android.ugc.aweme.playerkit.configpickerimpl.data;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * One condition config: the portrait values (client and server side, key to allowed values or a
 * float interval) it requires, and the config content handed out when it is picked.
 */
public class ConditionConfig {
    @SerializedName("config_id")
    private String configId;

    @SerializedName("client_filter")
    private Map<String, List<String>> clientFilterRequirement;

    @SerializedName("server_filter")
    private Map<String, List<String>> serverFilterRequirement;

    @SerializedName("config")
    private JsonElement configContent;

    public String getConfigId() {
        return configId;
    }

    public Map<String, List<String>> getClientFilterRequirement() {
        return clientFilterRequirement;
    }

    public Map<String, List<String>> getServerFilterRequirement() {
        return serverFilterRequirement;
    }

    public JsonElement getConfigContent() {
        return configContent;
    }
}
