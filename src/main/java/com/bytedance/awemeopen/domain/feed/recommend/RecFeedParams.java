/*
 * Mutable parameter bag for a recommended-feed request, filled through setters and read back
 * through getters. It does no validation and no copying, and it sets no field from another. Every
 * field starts at the Java default (null for objects and boxed numbers, false for booleans) except
 * permitVideo, which starts true. Callers therefore set only what they need, and a reader can tell
 * an unset number from zero because the boxed type can be null.
 */
package com.bytedance.awemeopen.domain.feed.recommend;

import java.util.List;
import java.util.Map;

/**
 * No constructor is declared, so the implicit no-argument constructor creates instances with the
 * field defaults below.
 */
public final class RecFeedParams {
    /**
     * Kept by reference, so later changes the caller makes to this map show up through
     * getAdParams.
     */
    private Map<String, String> adParams;
    private String aoContentScene;
    private String assignAids;
    private String assignAwemeId;
    /**
     * Exists alongside the single assignAwemeId; the class links neither to the other, so both,
     * one or neither may be set.
     */
    private List<String> assignAwemeIds;
    private String assignHostClientParams;
    private String assignHostGid;
    /**
     * Unlike assignAwemeIds and assignLiveRoomIds, this plural value is a single String rather
     * than a List.
     */
    private String assignHostGids;
    private String assignHostLocalParams;
    private String assignHostVideoSequence;
    private String assignLiveRoomId;
    private List<String> assignLiveRoomIds;
    /**
     * Boxed so that null means not set; it is distinct from an explicit 0.
     */
    private Integer count;
    /**
     * Null until set. When set, the object carries its own defaults, with removal disabled.
     */
    private VideoDuplicateRemovalParams duplicateRemovalParams;
    private String enterFrom;
    private String enterRootGid;
    private String feedScene;
    private String hostEnterFrom;
    private Integer imprCount;
    private LocationParams locationParams;
    /**
     * The max and min cursors are independent boxed values; nothing here checks that one is not
     * below the other.
     */
    private Integer maxCursor;
    private Integer minCursor;
    private String opFeedScreen;
    /**
     * The permit flags from here on start false, except permitVideo just below.
     */
    private boolean permitCsjAd;
    private boolean permitLive;
    private boolean permitLiveAd;
    private boolean permitPhoto;
    /**
     * The only field with a non-default initial value, so video is allowed unless a caller calls
     * setPermitVideo(false).
     */
    private boolean permitVideo = true;
    private String picoVrInnerScene;
    private POIParams poiParams;
    /**
     * Boxed like count; null means the request leaves this value unset.
     */
    private Integer pullType;
    private String requestFrom;
    private Integer type;
    /**
     * Boxed Double; null stays distinct from 0.0, and no range is enforced.
     */
    private Double volume;

    public final Map<String, String> getAdParams() {
        return this.adParams;
    }

    public final String getAoContentScene() {
        return this.aoContentScene;
    }

    public final String getAssignAids() {
        return this.assignAids;
    }

    public final String getAssignAwemeId() {
        return this.assignAwemeId;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this object's
     * state.
     */
    public final List<String> getAssignAwemeIds() {
        return this.assignAwemeIds;
    }

    public final String getAssignHostClientParams() {
        return this.assignHostClientParams;
    }

    public final String getAssignHostGid() {
        return this.assignHostGid;
    }

    public final String getAssignHostGids() {
        return this.assignHostGids;
    }

    public final String getAssignHostLocalParams() {
        return this.assignHostLocalParams;
    }

    public final String getAssignHostVideoSequence() {
        return this.assignHostVideoSequence;
    }

    public final String getAssignLiveRoomId() {
        return this.assignLiveRoomId;
    }

    public final List<String> getAssignLiveRoomIds() {
        return this.assignLiveRoomIds;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final VideoDuplicateRemovalParams getDuplicateRemovalParams() {
        return this.duplicateRemovalParams;
    }

    public final String getEnterFrom() {
        return this.enterFrom;
    }

    public final String getEnterRootGid() {
        return this.enterRootGid;
    }

    public final String getFeedScene() {
        return this.feedScene;
    }

    public final String getHostEnterFrom() {
        return this.hostEnterFrom;
    }

    public final Integer getImprCount() {
        return this.imprCount;
    }

    public final LocationParams getLocationParams() {
        return this.locationParams;
    }

    public final Integer getMaxCursor() {
        return this.maxCursor;
    }

    public final Integer getMinCursor() {
        return this.minCursor;
    }

    public final String getOpFeedScreen() {
        return this.opFeedScreen;
    }

    /**
     * The boolean getters use a get prefix rather than is, so frameworks that follow bean naming
     * conventions see them as getPermitX properties.
     */
    public final boolean getPermitCsjAd() {
        return this.permitCsjAd;
    }

    public final boolean getPermitLive() {
        return this.permitLive;
    }

    public final boolean getPermitLiveAd() {
        return this.permitLiveAd;
    }

    public final boolean getPermitPhoto() {
        return this.permitPhoto;
    }

    public final boolean getPermitVideo() {
        return this.permitVideo;
    }

    public final String getPicoVrInnerScene() {
        return this.picoVrInnerScene;
    }

    public final POIParams getPoiParams() {
        return this.poiParams;
    }

    public final Integer getPullType() {
        return this.pullType;
    }

    public final String getRequestFrom() {
        return this.requestFrom;
    }

    public final Integer getType() {
        return this.type;
    }

    public final Double getVolume() {
        return this.volume;
    }

    public final void setAdParams(Map<String, String> adParams) {
        this.adParams = adParams;
    }

    public final void setAoContentScene(String aoContentScene) {
        this.aoContentScene = aoContentScene;
    }

    public final void setAssignAids(String assignAids) {
        this.assignAids = assignAids;
    }

    public final void setAssignAwemeId(String assignAwemeId) {
        this.assignAwemeId = assignAwemeId;
    }

    /**
     * Stores the caller's list reference; a list later changed by the caller changes what
     * getAssignAwemeIds returns.
     */
    public final void setAssignAwemeIds(List<String> assignAwemeIds) {
        this.assignAwemeIds = assignAwemeIds;
    }

    public final void setAssignHostClientParams(String assignHostClientParams) {
        this.assignHostClientParams = assignHostClientParams;
    }

    public final void setAssignHostGid(String assignHostGid) {
        this.assignHostGid = assignHostGid;
    }

    public final void setAssignHostGids(String assignHostGids) {
        this.assignHostGids = assignHostGids;
    }

    public final void setAssignHostLocalParams(String assignHostLocalParams) {
        this.assignHostLocalParams = assignHostLocalParams;
    }

    public final void setAssignHostVideoSequence(String assignHostVideoSequence) {
        this.assignHostVideoSequence = assignHostVideoSequence;
    }

    public final void setAssignLiveRoomId(String assignLiveRoomId) {
        this.assignLiveRoomId = assignLiveRoomId;
    }

    public final void setAssignLiveRoomIds(List<String> assignLiveRoomIds) {
        this.assignLiveRoomIds = assignLiveRoomIds;
    }

    /**
     * Accepts null, which puts count back into the unset state.
     */
    public final void setCount(Integer count) {
        this.count = count;
    }

    public final void setDuplicateRemovalParams(VideoDuplicateRemovalParams duplicateRemovalParams) {
        this.duplicateRemovalParams = duplicateRemovalParams;
    }

    public final void setEnterFrom(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    public final void setEnterRootGid(String enterRootGid) {
        this.enterRootGid = enterRootGid;
    }

    public final void setFeedScene(String feedScene) {
        this.feedScene = feedScene;
    }

    public final void setHostEnterFrom(String hostEnterFrom) {
        this.hostEnterFrom = hostEnterFrom;
    }

    public final void setImprCount(Integer imprCount) {
        this.imprCount = imprCount;
    }

    public final void setLocationParams(LocationParams locationParams) {
        this.locationParams = locationParams;
    }

    /**
     * Stored as given; a max cursor below the min cursor is not rejected.
     */
    public final void setMaxCursor(Integer maxCursor) {
        this.maxCursor = maxCursor;
    }

    public final void setMinCursor(Integer minCursor) {
        this.minCursor = minCursor;
    }

    public final void setOpFeedScreen(String opFeedScreen) {
        this.opFeedScreen = opFeedScreen;
    }

    public final void setPermitCsjAd(boolean permitCsjAd) {
        this.permitCsjAd = permitCsjAd;
    }

    public final void setPermitLive(boolean permitLive) {
        this.permitLive = permitLive;
    }

    public final void setPermitLiveAd(boolean permitLiveAd) {
        this.permitLiveAd = permitLiveAd;
    }

    public final void setPermitPhoto(boolean permitPhoto) {
        this.permitPhoto = permitPhoto;
    }

    /**
     * Passing false is the only way to turn off the one flag that starts true.
     */
    public final void setPermitVideo(boolean permitVideo) {
        this.permitVideo = permitVideo;
    }

    public final void setPicoVrInnerScene(String picoVrInnerScene) {
        this.picoVrInnerScene = picoVrInnerScene;
    }

    public final void setPoiParams(POIParams poiParams) {
        this.poiParams = poiParams;
    }

    public final void setPullType(Integer pullType) {
        this.pullType = pullType;
    }

    public final void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    /**
     * No bounds are applied; negative or very large volumes are stored unchanged.
     */
    public final void setVolume(Double volume) {
        this.volume = volume;
    }
}
