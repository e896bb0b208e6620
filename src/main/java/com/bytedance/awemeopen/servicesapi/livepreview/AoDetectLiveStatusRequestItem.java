/*
 * Immutable request value holding an author's open id, an impression id and a caller-supplied
 * living flag. All three are final and set once in the constructor, and toString prints all of
 * them.
 */
package com.bytedance.awemeopen.servicesapi.livepreview;

/**
 * An author whose live state is asked of the host's live service.
 */
public class AoDetectLiveStatusRequestItem {
    private final String openId;
    private final String imprId;
    private final boolean isLiving;

    public AoDetectLiveStatusRequestItem(String openId, String imprId, boolean isLiving) {
        this.openId = openId;
        this.imprId = imprId;
        this.isLiving = isLiving;
    }

    public String getOpenId() {
        return openId;
    }

    public String getImprId() {
        return imprId;
    }

    public boolean isLiving() {
        return isLiving;
    }

    @Override
    public String toString() {
        return "AoDetectLiveStatusRequestItem{openId='" + openId + "', imprId='" + imprId + "', isLiving=" + isLiving + "}";
    }
}
