/*
 * Mutable parameters with an id and a forceUpdate flag that stays false until set, extending
 * BaseParams like AwemeParams.
 */
package com.bytedance.awemeopen.biz.carplay.aweme;

public final class HotParams extends BaseParams {

    private String id;

    private boolean forceUpdate;

    public final String getId() {
        return id;
    }

    public final boolean getForceUpdate() {
        return forceUpdate;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

}
