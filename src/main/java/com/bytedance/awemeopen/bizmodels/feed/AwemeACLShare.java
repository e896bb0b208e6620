/*
 * Gson model grouping three download share settings, each an ACLCommonShare read from its own JSON
 * key.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.google.gson.annotations.SerializedName;

public final class AwemeACLShare {
    /**
     * Each of the three fields is independent and stays null when its key is missing, so callers
     * need a null check on each getter.
     */
    @SerializedName(value = "download_general")
    private ACLCommonShare downloadGeneral;

    @SerializedName(value = "download_mask_panel")
    private ACLCommonShare downloadMaskPanel;

    @SerializedName(value = "download_share_panel")
    private ACLCommonShare downloadSharePanel;

    public final ACLCommonShare getDownloadGeneral() {
        return this.downloadGeneral;
    }

    public final ACLCommonShare getDownloadMaskPanel() {
        return this.downloadMaskPanel;
    }

    public final ACLCommonShare getDownloadSharePanel() {
        return this.downloadSharePanel;
    }

    public final void setDownloadGeneral(ACLCommonShare downloadGeneral) {
        this.downloadGeneral = downloadGeneral;
    }

    public final void setDownloadMaskPanel(ACLCommonShare downloadMaskPanel) {
        this.downloadMaskPanel = downloadMaskPanel;
    }

    public final void setDownloadSharePanel(ACLCommonShare downloadSharePanel) {
        this.downloadSharePanel = downloadSharePanel;
    }
}
