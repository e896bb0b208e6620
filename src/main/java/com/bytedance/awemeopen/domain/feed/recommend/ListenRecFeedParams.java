/*
 * Mutable holder for three string values describing a listen feed request. Each value starts as
 * null, and each getter returns whatever its setter last stored, with no validation or defaults.
 */
package com.bytedance.awemeopen.domain.feed.recommend;

public final class ListenRecFeedParams {
    private String aoContentScene;
    private String hostEnterFrom;
    private String listenEntrance;

    public final String getAoContentScene() {
        return this.aoContentScene;
    }

    public final String getHostEnterFrom() {
        return this.hostEnterFrom;
    }

    public final String getListenEntrance() {
        return this.listenEntrance;
    }

    public final void setAoContentScene(String aoContentScene) {
        this.aoContentScene = aoContentScene;
    }

    public final void setHostEnterFrom(String hostEnterFrom) {
        this.hostEnterFrom = hostEnterFrom;
    }

    public final void setListenEntrance(String listenEntrance) {
        this.listenEntrance = listenEntrance;
    }
}
