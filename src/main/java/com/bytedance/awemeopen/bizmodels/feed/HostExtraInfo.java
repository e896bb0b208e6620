/*
 * Carries two host parameter strings, mapped by Gson from the "host_client_params" and
 * "host_chain_params" keys; the accessors just read and replace them, and either stays null when
 * its key is missing.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.google.gson.annotations.SerializedName;

public final class HostExtraInfo {
    @SerializedName("host_client_params")
    private String hostClientParams;
    @SerializedName("host_chain_params")
    private String hostChainParams;

    public final String getHostClientParams() {
        return this.hostClientParams;
    }

    public final void setHostClientParams(String hostClientParams) {
        this.hostClientParams = hostClientParams;
    }

    public final String getHostChainParams() {
        return this.hostChainParams;
    }

    public final void setHostChainParams(String hostChainParams) {
        this.hostChainParams = hostChainParams;
    }
}
