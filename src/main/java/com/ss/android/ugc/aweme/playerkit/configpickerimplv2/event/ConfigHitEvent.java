/*
 * Holds one hit-or-miss outcome as an immutable value assembled by the nested Builder. send turns
 * it into a JSON object and hands it to the SimContext event reporter under EVENT_NAME. Builder
 * fields left unset stay null or false, so build accepts any combination.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimplv2.event;

import com.ss.android.ugc.aweme.playerkit.configpickerimplv2.util.DebugUtil;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports whether a pick or match hit a config of an experiment vid, or why it missed.
 */
public class ConfigHitEvent {
    public static final String EVENT_NAME = "multi_dimension_config_hit";

    private final String libraVid;
    private final boolean isHit;
    private final String sourceId;
    private final String businessRelatedId;
    private final String missReason;
    private final String hitConfigId;

    /**
     * Copies every builder field, so changing the builder after build does not alter this event.
     */
    private ConfigHitEvent(Builder builder) {
        this.libraVid = builder.libraVid;
        this.isHit = builder.isHit;
        this.sourceId = builder.sourceId;
        this.businessRelatedId = builder.businessRelatedId;
        this.missReason = builder.missReason;
        this.hitConfigId = builder.hitConfigId;
    }

    public void send() {
        JSONObject params = new JSONObject();
        try {
            // With org.json, put with a null value removes the key, so an unset vid, source id or
            // business id is simply absent from the payload.
            params.put("libra_vid", libraVid);
            // The flag is sent as 1 or 0, not as a JSON boolean.
            params.put("is_hit", isHit ? 1 : 0);
            params.put("source_id", sourceId);
            params.put("business_related_id", businessRelatedId);
            // The miss reason and the hit config id are added only when set, so a caller that sets
            // just the one that applies sends only that one.
            if (missReason != null) {
                params.put("miss_reason", missReason);
            }
            if (hitConfigId != null) {
                params.put("hit_config_id", hitConfigId);
            }
        } catch (JSONException e) {
            // A JSON failure drops the event after a warning instead of sending a partial payload.
            DebugUtil.warnError("ConfigHitEvent build failed: " + e.getMessage());
            return;
        }
        DebugUtil.log("ConfigHitEvent send: " + params);
        // The payload is logged before it is sent, so the debug output shows exactly what was
        // reported.
        SimContext.event().onEvent(EVENT_NAME, params);
    }

    /**
     * Every setter returns the builder for chaining; isHit defaults to false, so a builder that
     * never calls it reports a miss.
     */
    public static class Builder {
        private String libraVid;
        private boolean isHit;
        private String sourceId;
        private String businessRelatedId;
        private String missReason;
        private String hitConfigId;

        public Builder libraVid(String libraVid) {
            this.libraVid = libraVid;
            return this;
        }

        public Builder isHit(boolean isHit) {
            this.isHit = isHit;
            return this;
        }

        public Builder sourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder businessRelatedId(String businessRelatedId) {
            this.businessRelatedId = businessRelatedId;
            return this;
        }

        public Builder missReason(String missReason) {
            this.missReason = missReason;
            return this;
        }

        public Builder hitConfigId(String hitConfigId) {
            this.hitConfigId = hitConfigId;
            return this;
        }

        public ConfigHitEvent build() {
            return new ConfigHitEvent(this);
        }
    }
}
