/*
 * Turns user actions, playback progress, SDK lifecycle steps and commerce or live-room views into
 * named analytics events. Each report method opens an AoEvent builder with a fixed or
 * caller-supplied event name, attaches its arguments as key-value pairs, then calls build and
 * flush on the result. Two ParamsProvider references are held as mutable state on the instance,
 * and most build calls receive them, so whatever was last assigned to them affects every later
 * event from this object. A third provider is stored through AoEvent rather than on this object.
 * Most boolean flags become 1 or 0 before they are attached. calculateHostCommonParams assembles
 * an event without flushing it and returns its host-side data.
 */
package com.bytedance.awemeopen.domain.event

import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.base.event.ParamsProvider
import org.json.JSONObject

/**
 * Holds no state other than the two provider fields, so one instance can be shared by every screen
 * that reports through it. Report methods are independent of each other and may be called in any
 * order. A provider that is assigned or cleared takes effect from the next call onward, because
 * each method reads the fields at the moment it calls build.
 */
class EventReportDomain {

    // 通用公参
    var commonParamProviders: ParamsProvider? = null

    // 业务域公参
    var paramsProviderFromDomainBusiness: ParamsProvider? = null

    /**
     * Same effect as assigning commonParamProviders directly. Every build call that takes
     * providers receives this field, so setting it here changes later events, not ones already
     * flushed. Passing null removes the provider from later events.
     */
    fun setCommonParamsMergeEarly(commonParamProviders: ParamsProvider?) {
        this.commonParamProviders = commonParamProviders
    }

    /**
     * Does not touch either field of this instance. The provider is handed to
     * AoEvent.setIsolateCommonParams on the AoEvent type itself, so it is kept there and not on
     * this object, and paramsProviderFromDomainBusiness is left unchanged.
     */
    fun setCommonBusinessMergeLate(paramsProviderFromLiveBusiness: ParamsProvider?) {
        AoEvent.setIsolateCommonParams(paramsProviderFromLiveBusiness)
    }

    /**
     * Reads back the provider that setCommonBusinessMergeLate passed into AoEvent. It returns what
     * AoEvent currently holds, not either field of this class.
     */
    fun getCommonBusinessMergeLate(): ParamsProvider? {
        return AoEvent.getIsolateCommonParams()
    }

    /**
     * Nulls only commonParamProviders. paramsProviderFromDomainBusiness and the provider held
     * through AoEvent keep their values, so events built after clear still receive those two.
     */
    fun clear() {
        commonParamProviders = null
    }

    /**
     * Maps the numeric show type to the label sent as component_show_type. For example, 0 gives
     * "low", 1 gives "high1" and 2 gives "high2". Any other value, such as 3 or -1, falls to the
     * else branch and is sent as an empty string rather than raising an error.
     */
    private fun getComponentType(componentShowType: Int) =
        when (componentShowType) {
            0 -> "low"
            1 -> "high1"
            2 -> "high2"
            else -> ""
        }

    /**
     * Builds an event named "event_dry_get_final_event" with the same keys that the detail and
     * interaction events use, but never calls flush on it. Instead it returns
     * finalHostReportedData from the built event, which lets a caller look at the merged host
     * payload for these inputs. The host provider, the common provider and the domain-business
     * provider are passed to build in that order, as in the other three-provider reports.
     */
    fun calculateHostCommonParams(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        isFirst: Boolean,
        paramsProviderFromHost: ParamsProvider? = null
    ): JSONObject {
        // Both booleans are sent as integers. For example, isFollowing = true and isFirst = false
        // give is_following = 1 and is_first = 0.
        val aoEvent =
            AoEvent.builder("event_dry_get_final_event")
                .kv("enter_from", enterFrom)
                .kv("author_openid", authorOpenId)
                .kv("group_id", groupId)
                .kv("host_group_id", hostGroupId)
                .kv("impr_id", imprId)
                .kv("log_pb", logPb)
                .kv("is_following", if (isFollowing) 1 else 0)
                .kv("is_first", if (isFirst) 1 else 0)
                .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)

        // The result is whatever AoEvent exposes as finalHostReportedData after build. No copy or
        // further merge is done here.
        return aoEvent.finalHostReportedData
    }

    /**
     * Uses an explicit null in the host-provider position of build. No host provider can be
     * supplied through this method, so only the common and domain-business providers reach the
     * event.
     */
    fun reportEnterAdPager(
        authorOpenid: String,
        playletId: String,
        playletName: String,
        enterMethod: String
    ) {
        // Four keys, each taken unchanged from the arguments.
        AoEvent.builder("enter_ad_page")
            .kv("author_openid", authorOpenid)
            .kv("playlet_id", playletId)
            .kv("playlet_name", playletName)
            .kv("enter_method", enterMethod)
            .build(null, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * The only caller-supplied value is the open id, sent under author_openid. build receives only
     * the common and domain-business providers, with no host-provider argument.
     */
    fun reportEnterOtherStoryPage(openId: String) {
        AoEvent.builder("enter_others_story_page")
            .kv("author_openid", openId)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Sends five string fields unchanged. There is no host-provider parameter, so build receives
     * only the two instance providers.
     */
    fun reportEnterOthersWorksFeed(
        enterFrom: String,
        enterMethod: String,
        authorOpenId: String,
        groupId: String,
        imprId: String
    ) {
        AoEvent.builder("enter_others_works_feed")
            .kv("enter_from", enterFrom)
            .kv("enter_method", enterMethod)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * enterMethod has a default of "" but is followed by required parameters. A caller that wants
     * to skip it must pass rawData and previousPage by name. paramsProviderFromHost defaults to
     * null.
     */
    fun reportDislike(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        isFirst: Boolean,
        groupSource: String,
        enterMethod: String = "",
        rawData: String?,
        previousPage: String,
        paramsProviderFromHost: ParamsProvider? = null,
    ) {
        // hostRawData receives rawData as given, null included, and how it treats null is left to
        // the AoEvent builder. is_following and is_first are sent as 1 or 0.
        AoEvent.builder("dislike")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("group_source", groupSource)
            .kv("previous_page", previousPage)
            .kv("enter_method", enterMethod)
            .hostRawData(rawData)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * paramsProviderFromHost has a default of null but sits before required parameters. To leave
     * it out, a caller must pass previousPage, groupSource and rawData by name.
     */
    fun reportFollow(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        followType: String,
        isFirst: Boolean,
        isAutoDraw: Boolean,
        paramsProviderFromHost: ParamsProvider? = null,
        previousPage: String,
        groupSource: String,
        rawData: String?
    ) {
        // Three flags are sent as 1 or 0: is_following, is_first and is_auto_draw. follow_type is
        // sent as the caller's string.
        AoEvent.builder("follow")
            .kv("enter_from", enterFrom)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("follow_type", followType)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("author_openid", authorOpenId)
            .kv("group_source", groupSource)
            .kv("is_auto_draw", if (isAutoDraw) 1 else 0)
            .kv("previous_page", previousPage)
            .hostRawData(rawData)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Has the same keys and value encoding as reportFollow, under the event name "follow_cancel".
     * Here authorOpenId follows paramsProviderFromHost in the parameter list, so positional calls
     * written for reportFollow do not fit this method.
     */
    fun reportFollowCancel(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        followType: String,
        isFirst: Boolean,
        isAutoDraw: Boolean,
        paramsProviderFromHost: ParamsProvider? = null,
        authorOpenId: String,
        previousPage: String,
        groupSource: String,
        rawData: String?,
    ) {
        // Key order matches reportFollow, so the two events can be compared field by field.
        AoEvent.builder("follow_cancel")
            .kv("enter_from", enterFrom)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("follow_type", followType)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("author_openid", authorOpenId)
            .kv("group_source", groupSource)
            .kv("is_auto_draw", if (isAutoDraw) 1 else 0)
            .kv("previous_page", previousPage)
            .hostRawData(rawData)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * playType and position are strings sent as given. rawData is attached through hostRawData
     * rather than as a plain key.
     */
    fun reportLike(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        playType: String,
        logPb: String,
        isFollowing: Boolean,
        position: String,
        isFirst: Boolean,
        isAutoDraw: Boolean,
        rawData: String?,
        authorOpenId: String,
        previousPage: String,
        groupSource: String,
        paramsProviderFromHost: ParamsProvider? = null,
    ) {
        // hostRawData is called before is_auto_draw is added. All the plain keys still reach the
        // same builder.
        AoEvent.builder("like")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("previous_page", previousPage)
            .kv("group_source", groupSource)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("play_type", playType)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("position", position)
            .kv("is_first", if (isFirst) 1 else 0)
            .hostRawData(rawData)
            .kv("is_auto_draw", if (isAutoDraw) 1 else 0)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same inputs as reportLike without position. It sends the "like_cancel" event name.
     */
    fun reportLikeCancel(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        playType: String,
        logPb: String,
        isFollowing: Boolean,
        isFirst: Boolean,
        isAutoDraw: Boolean,
        rawData: String?,
        authorOpenId: String,
        previousPage: String,
        groupSource: String,
        paramsProviderFromHost: ParamsProvider? = null,
    ) {
        // is_auto_draw, is_following and is_first each become 1 or 0 before they are attached.
        AoEvent.builder("like_cancel")
            .kv("enter_from", enterFrom)
            .kv("previous_page", previousPage)
            .kv("group_source", groupSource)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("play_type", playType)
            .kv("log_pb", logPb)
            .kv("is_auto_draw", if (isAutoDraw) 1 else 0)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .hostRawData(rawData)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Sends "go_detail" with the core set of content fields shared by many events here:
     * enter_from, author_openid, group_id, host_group_id, impr_id, log_pb, is_following and
     * is_first.
     */
    fun reportGoDetailPageStart(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        isFirst: Boolean,
        paramsProviderFromHost: ParamsProvider? = null
        ) {
        // Passes no rawData, so no hostRawData call is made for this event.
        AoEvent.builder("go_detail")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * paramsProviderFromHost defaults to null but is followed by required parameters, so leaving
     * it out requires naming the later arguments.
     */
    fun reportFollowShow(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        followType: String,
        isFirst: Boolean,
        paramsProviderFromHost: ParamsProvider? = null,
        previousPage: String,
        groupSource: String,
        rawData: String?
    ) {
        // Same fields as the follow events except is_auto_draw, under the name "show_follow".
        AoEvent.builder("show_follow")
            .kv("enter_from", enterFrom)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("follow_type", followType)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("author_openid", authorOpenId)
            .kv("group_source", groupSource)
            .kv("previous_page", previousPage)
            .hostRawData(rawData)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Has no host-provider parameter, and sends no boolean flags, log_pb or raw data.
     */
    fun reportFavorite(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        authorOpenId: String,
        imprId: String,
        playType: String
    ) {
        // play_type is sent as the caller's string.
        AoEvent.builder("favorite")
            .kv("enter_from", enterFrom)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("author_openid", authorOpenId)
            .kv("impr_id", imprId)
            .kv("play_type", playType)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * The counterpart of reportFavorite. It has the same six keys under "favorite_cancel".
     */
    fun reportCancelFavorite(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        authorOpenId: String,
        imprId: String,
        playType: String
    ) {
        AoEvent.builder("favorite_cancel")
            .kv("enter_from", enterFrom)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("author_openid", authorOpenId)
            .kv("impr_id", imprId)
            .kv("play_type", playType)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Adds compilation_id to the content identifiers. There is no impr_id or log_pb.
     */
    fun reportFavouriteCompilation(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        compilationId: String
    ) {
        AoEvent.builder("favourite_compilation")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("compilation_id", compilationId)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same keys as reportFavouriteCompilation under "cancel_favourite_compilation".
     */
    fun reportCancelFavouriteCompilation(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        compilationId: String
    ) {
        AoEvent.builder("cancel_favourite_compilation")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("compilation_id", compilationId)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * previousPage is nullable here and goes to kv unchanged. enterMethod defaults to "" ahead of
     * required parameters, so skipping it needs named arguments for rawData onward.
     */
    fun reportReport(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        isFirst: Boolean,
        enterMethod: String = "",
        rawData: String?,
        groupSource: String,
        previousPage: String?,
        paramsProviderFromHost: ParamsProvider? = null,
    ) {
        // The key set matches reportDislike. The values are the same strings and 1 or 0 flags,
        // under the event name "report".
        AoEvent.builder("report")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("enter_method", enterMethod)
            .kv("group_source", groupSource)
            .kv("previous_page", previousPage)
            .hostRawData(rawData)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * share_platform holds the caller's string. is_following and is_first are sent as 1 or 0.
     */
    fun reportShareVideo(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        sharePlatform: String,
        isFirst: Boolean,
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        AoEvent.builder("share_video")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("share_platform", sharePlatform)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Sends to_user_id together with author_openid. enterMethod and position are required strings
     * here. paramsProviderFromHost defaults to null but precedes required parameters.
     */
    fun reportEnterPersonalDetail(
        enterFrom: String,
        enterMethod: String,
        groupId: String,
        hostGroupId: String,
        toUserId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        position: String,
        isFirst: Boolean,
        paramsProviderFromHost: ParamsProvider? = null,
        rawData: String?,
        authorOpenId: String,
        previousPage: String,
        groupSource: String
    ) {
        // rawData goes through hostRawData. Booleans are sent as 1 or 0.
        AoEvent.builder("enter_personal_detail")
            .kv("enter_from", enterFrom)
            .kv("enter_method", enterMethod)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("to_user_id", toUserId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("position", position)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("author_openid", authorOpenId)
            .kv("group_source", groupSource)
            .kv("previous_page", previousPage)
            .hostRawData(rawData)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same content fields as reportEnterPersonalDetail without to_user_id, raw data, group_source
     * or previous_page.
     */
    fun reportEnterPersonalFavorite(
        enterFrom: String,
        enterMethod: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        position: String,
        isFirst: Boolean,
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        AoEvent.builder("enter_personal_favorite")
            .kv("enter_from", enterFrom)
            .kv("enter_method", enterMethod)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("position", position)
            .kv("is_first", if (isFirst) 1 else 0)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * previousPage is nullable and is passed to kv as is.
     */
    fun reportClickShareButton(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        isFirst: Boolean,
        previousPage: String?,
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        // "click_share" carries the core content fields plus previous_page.
        AoEvent.builder("click_share")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("previous_page", previousPage)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Has only the core content fields with the two 1 or 0 flags, under "click_avatar".
     */
    fun reportClickAvatar(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        isFirst: Boolean,
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        AoEvent.builder("click_avatar")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Mixes numeric types: percent is Double, maxPercent is Float, duration is Long, and
     * playCount, playPicCnt, picCnt and groupSource are nullable. Each goes to kv in its own type,
     * with no conversion or default.
     */
    fun reportVideoOver(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String,
        logPb: String,
        isFollowing: Boolean,
        position: String,
        percent: Double,
        maxPercent: Float,
        duration: Long,
        playCount: Float?,
        playCnt: Int,
        isFirst: Boolean,
        isAutoDraw: Boolean,
        playPicCnt: Int?,
        picCnt: Int?,
        groupSource: Int?,
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        // Nullable numbers such as play_count and pic_cnt are handed to kv even when null. Whether
        // such a key is dropped or kept is decided inside the AoEvent builder.
        AoEvent.builder("video_over")
            .kv("enter_from", enterFrom)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("from_group_id", fromGroupId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("position", position)
            .kv("percent", percent)
            .kv("max_percnt", maxPercent)
            .kv("duration", duration)
            .kv("play_count", playCount)
            .kv("play_cnt", playCnt)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("is_auto_draw", if (isAutoDraw) 1 else 0)
            .kv("play_pic_cnt", playPicCnt)
            .kv("pic_cnt", picCnt)
            .kv("group_source", groupSource)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * paramsProviderFromHost has no default here, so every caller must pass it, even if only as
     * null. startType and rawData are the only nullable inputs.
     */
    fun reportPostVideoPlay(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String,
        logPb: String,
        isFollowing: Boolean,
        position: String,
        isFirst: Boolean,
        isAutoDraw: Boolean,
        poiId: String,
        hasAnchor: Boolean,
        paramsProviderFromHost: ParamsProvider?,
        authorOpenId: String,
        previousPage: String,
        groupSource: String,
        startType: String?,
        rawData: String?
    ) {
        // hasAnchor, isFirst, isAutoDraw and isFollowing become 1 or 0.
        AoEvent.builder("post_video_play")
            .kv("enter_from", enterFrom)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("from_group_id", fromGroupId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("position", position)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("is_auto_draw", if (isAutoDraw) 1 else 0)
            .kv("poi_id", poiId)
            .kv("has_anchor", if (hasAnchor) 1 else 0)
            .kv("author_openid", authorOpenId)
            .kv("previous_page", previousPage)
            .kv("group_source", groupSource)
            .kv("start_type", startType ?: "")
            .hostRawData(rawData)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * duration is a Long. overType and groupDuration are nullable strings that are normalised
     * below.
     */
    fun reportPostPlayTime(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        duration: Long,
        imprId: String,
        fromGroupId: String,
        logPb: String,
        isFollowing: Boolean,
        position: String,
        isFirst: Boolean,
        isAutoDraw: Boolean,
        poiId: String,
        hasAnchor: Boolean,
        paramsProviderFromHost: ParamsProvider? = null,
        authorOpenId: String,
        previousPage: String,
        groupSource: String,
        overType: String?,
        groupDuration: String?,
        rawData: String?
        ) {
        // Keys are the same as post_video_play without start_type, plus duration, over_type and
        // group_duration.
        AoEvent.builder("post_play_time")
            .kv("enter_from", enterFrom)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("duration", duration)
            .kv("impr_id", imprId)
            .kv("from_group_id", fromGroupId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("position", position)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("is_auto_draw", if (isAutoDraw) 1 else 0)
            .kv("poi_id", poiId)
            .kv("has_anchor", if (hasAnchor) 1 else 0)
            .kv("author_openid", authorOpenId)
            .kv("previous_page", previousPage)
            .kv("group_source", groupSource)
            .kv("over_type", overType ?: "")
            .kv("group_duration", groupDuration ?: "")
            .hostRawData(rawData)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Parameter names with underscores feed keys of the same spelling. componentShowType is the
     * only value that is transformed before sending.
     */
    fun reportGuideComponentShow(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        imprId: String,
        logPb: String,
        group_source: String,
        previous_page: String,
        from_group_id: String,
        component_type: String,
        content_id: String,
        componentShowType: Int,
        rank: Int,
        rawData: String?
        ) {
        // There is no host provider, so build receives only the two instance providers.
        AoEvent.builder("guide_component_show")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("group_source", group_source)
            .kv("previous_page", previous_page)
            .kv("from_group_id", from_group_id)
            .kv("component_type", component_type)
            .kv("content_id", content_id)
            .kv("component_show_type", getComponentType(componentShowType))
            .kv("rank", rank)
            .hostRawData(rawData)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same fields as reportGuideComponentShow plus click_area, under "guide_component_click".
     */
    fun reportGuideComponentClick(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        imprId: String,
        logPb: String,
        group_source: String,
        previous_page: String,
        from_group_id: String,
        component_type: String,
        content_id: String,
        componentShowType: Int,
        rank: Int,
        click_area: String,
        rawData: String?
        ) {
        AoEvent.builder("guide_component_click")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("group_source", group_source)
            .kv("previous_page", previous_page)
            .kv("from_group_id", from_group_id)
            .kv("component_type", component_type)
            .kv("content_id", content_id)
            .kv("component_show_type", getComponentType(componentShowType))
            .kv("rank", rank)
            .kv("click_area", click_area)
            .hostRawData(rawData)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * paramsProviderFromHost defaults to null but is followed by required parameters. The
     * long-press coordinates are Floats sent as given.
     */
    fun reportClickTransLayer(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        isFirst: Boolean,
        paramsProviderFromHost: ParamsProvider? = null,
        longPressX: Float,
        longPressY: Float,
        groupSource: String,
        previousPage: String,
        rawData: String?
        ) {
        // is_following and is_first become 1 or 0. long_press_x and long_press_y keep their Float
        // values.
        AoEvent.builder("click_trans_layer")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("previous_page", previousPage)
            .kv("long_press_x", longPressX)
            .kv("long_press_y", longPressY)
            .kv("group_source", groupSource)
            .kv("previous_page", previousPage)
            .hostRawData(rawData)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * paramsProviderFromHost is a required nullable parameter. stayTimeAll is a Long, while
     * linkCnt and autoLinkCnt are Ints.
     */
    fun reportStayPageLinkResult(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        stayTimeAll: Long,
        linkCnt: Int,
        groupIdFIrst: String,
        isFirst: Boolean,
        autoLinkCnt: Int,
        paramsProviderFromHost: ParamsProvider?
    ) {
        // The event name "stay_page_link" is fixed. groupIdFIrst is sent under group_id_first.
        AoEvent.builder("stay_page_link")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("stay_time_all", stayTimeAll)
            .kv("link_cnt", linkCnt)
            .kv("group_id_first", groupIdFIrst)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("auto_link_cnt", autoLinkCnt)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * The widest playback event here. contentForm defaults to "" and is the only optional
     * parameter besides paramsProviderFromHost. poiId may be null and is passed to kv unchanged.
     */
    fun reportVideoPlay(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String,
        logPb: String,
        isFollowing: Boolean,
        position: String,
        isFirst: Boolean,
        isExitKeep: Boolean,
        isAutoDraw: Boolean,
        poiId: String?,
        hasAnchor: Boolean,
        isBackground: Boolean,
        enterMethod: String,
        playType: String,
        paramsProviderFromHost: ParamsProvider? = null,
        previousPage: String,
        groupSource: String,
        authorOpenId: String,
        hostEnterFrom: String,
        enterType: String,
        isScreenClear: Int,
        contentForm: String = ""
    ) {
        // Six booleans become 1 or 0: is_following, is_first, is_exit_keep, is_auto_draw,
        // has_anchor and is_background. isScreenClear is already an Int and is sent unchanged.
        AoEvent.builder("video_play")
            .kv("enter_from", enterFrom)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("from_group_id", fromGroupId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("position", position)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("is_exit_keep", if (isExitKeep) 1 else 0)
            .kv("is_auto_draw", if (isAutoDraw) 1 else 0)
            .kv("poi_id", poiId)
            .kv("has_anchor", if (hasAnchor) 1 else 0)
            .kv("is_background", if (isBackground) 1 else 0)
            .kv("enter_method", enterMethod)
            .kv("play_type", playType)
            .kv("previous_page", previousPage)
            .kv("group_source", groupSource)
            .kv("author_openid", authorOpenId)
            .kv("host_enter_from", hostEnterFrom)
            .kv("enter_type", enterType)
            .kv("is_screen_clear", isScreenClear)
            .kv("content_form", contentForm)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Unlike reportVideoPlay, this takes no logPb, isFollowing, position, poiId, hasAnchor or
     * isBackground, so "video_play_finish" carries fewer keys than "video_play".
     */
    fun reportVideoPlayFinish(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String,
        isFirst: Boolean,
        isExitKeep: Boolean,
        isAutoDraw: Boolean,
        enterMethod: String,
        playType: String,
        paramsProviderFromHost: ParamsProvider? = null,
        authorOpenId: String,
        previousPage: String,
        groupSource: String,
        hostEnterFrom: String,
        enterType: String,
        isScreenClear: Int,
        contentForm: String = ""
    ) {
        // is_first, is_auto_draw and is_exit_keep are encoded as 1 or 0. content_form falls back
        // to "" when the caller omits it.
        AoEvent.builder("video_play_finish")
            .kv("enter_from", enterFrom)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("is_auto_draw", if (isAutoDraw) 1 else 0)
            .kv("enter_method", enterMethod)
            .kv("play_type", playType)
            .kv("is_exit_keep", if (isExitKeep) 1 else 0)
            .kv("author_openid", authorOpenId)
            .kv("previous_page", previousPage)
            .kv("group_source", groupSource)
            .kv("from_group_id", fromGroupId)
            .kv("previous_page", previousPage)
            .kv("host_enter_from", hostEnterFrom)
            .kv("enter_type", enterType)
            .kv("is_screen_clear", isScreenClear)
            .kv("content_form", contentForm)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * duration and backgroundDuration are both Longs, sent as given. poiId is nullable and goes to
     * kv unchanged. contentForm defaults to "".
     */
    fun reportPlayTime(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        duration: Long,
        imprId: String,
        fromGroupId: String,
        logPb: String,
        isFollowing: Boolean,
        isFirst: Boolean,
        isAutoDraw: Boolean,
        poiId: String?,
        hasAnchor: Boolean,
        backgroundDuration: Long,
        enterMethod: String,
        playType: String,
        paramsProviderFromHost: ParamsProvider? = null,
        previousPage: String,
        groupSource: String,
        authorOpenId: String,
        hostEnterFrom: String,
        enterType: String,
        isScreenClear: Int,
        contentForm: String = ""

    ) {
        // Besides the timing values, carries the same identifying and context keys as video_play.
        AoEvent.builder("play_time")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("duration", duration)
            .kv("impr_id", imprId)
            .kv("from_group_id", fromGroupId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("is_auto_draw", if (isAutoDraw) 1 else 0)
            .kv("poi_id", poiId)
            .kv("has_anchor", if (hasAnchor) 1 else 0)
            .kv("background_duration", backgroundDuration)
            .kv("enter_method", enterMethod)
            .kv("play_type", playType)
            .kv("previous_page", previousPage)
            .kv("group_source", groupSource)
            .kv("author_openid", authorOpenId)
            .kv("host_enter_from", hostEnterFrom)
            .kv("enter_type", enterType)
            .kv("is_screen_clear", isScreenClear)
            .kv("content_form", contentForm)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * The caller supplies the event name, so one method serves several switch events. groupSource
     * is an Int here, while many other methods take it as a String.
     */
    fun reportAutoPlaySwitchEvent(
        eventName: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        switchPosition: String,
        switchOn: Boolean,
        isFirst: Boolean,
        enterFrom: String,
        groupSource: Int,
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        // switchOn is sent as text, not as 1 or 0. For example, true gives switch_type = "on" and
        // false gives "off".
        AoEvent.builder(eventName)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("switch_position", switchPosition)
            .kv("switch_type", if (switchOn) "on" else "off")
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("enter_from", enterFrom)
            .kv("group_source", groupSource)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Only two keys. build receives only the two instance providers.
     */
    fun reportChangeSpeedGuideUse(enterFrom: String, authorOpenId: String) {
        AoEvent.builder("change_speed_guide_use")
            .kv("author_openid", authorOpenId)
            .kv("enter_from", enterFrom)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same two keys as reportChangeSpeedGuideUse under "change_speed_guide_show".
     */
    fun reportChangeSpeedGuideShow(enterFrom: String, authorOpenId: String) {
        AoEvent.builder("change_speed_guide_show")
            .kv("author_openid", authorOpenId)
            .kv("enter_from", enterFrom)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    // 短剧播放时长上报
    fun reportPlayTimeSeries(
        authorOpenid: String,
        episodeId: String,
        playletId: String,
        playletName: String,
        enterFrom: String,
        totalEpisode: Int,
        episode: Int,
        paymentStatus: String,
        enterMethod: String,
        duration: Long,
        payType: String,
    ) {
        // Shares the event name "play_time" with reportPlayTime but sends episode and playlet keys
        // instead of content-feed keys. The host-provider position is passed as null.
        AoEvent.builder("play_time")
            .kv("author_openid", authorOpenid)
            .kv("episode_id", episodeId)
            .kv("playlet_id", playletId)
            .kv("playlet_name", playletName)
            .kv("enter_from", enterFrom)
            .kv("total_episode", totalEpisode)
            .kv("episode", episode)
            .kv("payment_status", paymentStatus)
            .kv("enter_method", enterMethod)
            .kv("duration", duration)
            .kv("pay_type", payType)
            .build(null, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }
    // 短剧开始播放事件上报
    fun reportVideoPlayForSeries(
        authorOpenid: String,
        episodeId: String,
        playletId: String,
        playletName: String,
        enterFrom: String,
        totalEpisode: Int,
        episode: Int,
        paymentStatus: String,
        enterMethod: String,
        payType: String,
    ) {
        // Reuses the name "video_play" with episode fields. build gets null for the host provider,
        // so these events carry no host-supplied parameters.
        AoEvent.builder("video_play")
            .kv("author_openid", authorOpenid)
            .kv("episode_id", episodeId)
            .kv("playlet_id", playletId)
            .kv("playlet_name", playletName)
            .kv("enter_from", enterFrom)
            .kv("total_episode", totalEpisode)
            .kv("episode", episode)
            .kv("payment_status", paymentStatus)
            .kv("enter_method", enterMethod)
            .kv("pay_type", payType)
            .build(null, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }
    // 短剧播放完成事件上报
    fun reportVideoPlayFinishForSeries(
        authorOpenid: String,
        episodeId: String,
        playletId: String,
        playletName: String,
        enterFrom: String,
        totalEpisode: Int,
        episode: Int,
        paymentStatus: String,
        enterMethod: String,
        payType: String,
    ) {
        // Same keys as reportVideoPlayForSeries under "video_play_finish", again with null in the
        // host-provider position.
        AoEvent.builder("video_play_finish")
            .kv("author_openid", authorOpenid)
            .kv("episode_id", episodeId)
            .kv("playlet_id", playletId)
            .kv("playlet_name", playletName)
            .kv("enter_from", enterFrom)
            .kv("total_episode", totalEpisode)
            .kv("episode", episode)
            .kv("payment_status", paymentStatus)
            .kv("enter_method", enterMethod)
            .kv("pay_type", payType)
            .build(null, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }
    /**
     * enterFrom defaults to "" but is followed by required parameters, so it can only be skipped
     * by naming the rest. There is no payment_status key for this event.
     */
    fun reportLockeCoverShow(
        authorOpenid: String,
        episodeId: String,
        playletId: String,
        playletName: String,
        enterFrom: String = "",
        totalEpisode: Int,
        episode: Int,
        enterMethod: String,
        payType: String,
    ) {
        // The event name "locked_cover_show" is fixed. The host provider is null.
        AoEvent.builder("locked_cover_show")
            .kv("author_openid", authorOpenid)
            .kv("episode_id", episodeId)
            .kv("playlet_id", playletId)
            .kv("playlet_name", playletName)
            .kv("enter_from", enterFrom)
            .kv("total_episode", totalEpisode)
            .kv("episode", episode)
            .kv("enter_method", enterMethod)
            .kv("pay_type", payType)
            .build(null, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()

    }

    /**
     * toStatus is a Float. pinchZoom is passed to kv as a Boolean, not converted to 1 or 0 like
     * isFollowing and isFirst.
     */
    fun reportChangeSpeedMode(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        isFirst: Boolean,
        enterMethod: String,
        speedMethod: String,
        speedPosition: String,
        toStatus: Float,
        pinchZoom: Boolean,
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        // Mixes encodings: is_following and is_first are 1 or 0 Ints, while pinch_zoom is the raw
        // Boolean.
        AoEvent.builder("change_speed_mode")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("enter_method", enterMethod)
            .kv("speed_method", speedMethod)
            .kv("speed_position", speedPosition)
            .kv("to_status", toStatus)
            .kv("pinch_zoom", pinchZoom)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same context fields as reportChangeSpeedMode plus a Long duration, without pinch_zoom.
     */
    fun reportSpeedModePlayTime(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        isFirst: Boolean,
        enterMethod: String,
        speedMethod: String,
        speedPosition: String,
        toStatus: Float,
        duration: Long,
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        // to_status keeps its Float value. duration is sent as a Long.
        AoEvent.builder("speed_mode_play_time")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("enter_method", enterMethod)
            .kv("speed_method", speedMethod)
            .kv("speed_position", speedPosition)
            .kv("to_status", toStatus)
            .kv("duration", duration)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Two separate flags, isAutoSlideOn and isAutoSlide, are each sent as 1 or 0. noActionCnt is a
     * plain Int.
     */
    fun reportAutoSlideStatus(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isAutoSlideOn: Boolean,
        noActionCnt: Int,
        isAutoSlide: Boolean,
        slideMode: String,
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        // Event name "autoslide_status". It has no is_first or is_following keys.
        AoEvent.builder("autoslide_status")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_auto_slide_on", if (isAutoSlideOn) 1 else 0)
            .kv("is_auto_slide", if (isAutoSlide) 1 else 0)
            .kv("no_action_cnt", noActionCnt)
            .kv("slide_mode", slideMode)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Has no host provider, log_pb or follow flags. Only is_auto_draw is encoded as 1 or 0.
     */
    fun reportTeenagerVideoPlay(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String,
        isAutoDraw: Boolean
    ) {
        // "teen_video_play" is built with just the two instance providers.
        AoEvent.builder("teen_video_play")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("from_group_id", fromGroupId)
            .kv("is_auto_draw", if (isAutoDraw) 1 else 0)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Sends playlet panel fields only. build gets null for the host provider.
     */
    fun reportPlayletSlide(authorOpenid: String, playletId: String, playletName: String, totalEpisode: Int, episodeTab: String, payType: String,) {
        // Event name "playlet_list_panel_slide". Every value is a caller argument sent unchanged.
        AoEvent.builder("playlet_list_panel_slide")
            .kv("author_openid", authorOpenid)
            .kv("playlet_id", playletId)
            .kv("playlet_name", playletName)
            .kv("total_episode", totalEpisode)
            .kv("episode_tab", episodeTab)
            .kv("pay_type", payType)
            .build(null, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same six keys as reportPlayletSlide under "playlet_list_panel_show".
     */
    fun reportPlayletListShow(authorOpenid: String, playletId: String, playletName: String, totalEpisode: Int, episodeTab: String, payType: String, ) {
        AoEvent.builder("playlet_list_panel_show")
            .kv("author_openid", authorOpenid)
            .kv("playlet_id", playletId)
            .kv("playlet_name", playletName)
            .kv("total_episode", totalEpisode)
            .kv("episode_tab", episodeTab)
            .kv("pay_type", payType)
            .build(null, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Adds episode_id and payment_status to the panel fields, but not episode.
     */
    fun reportPlayletVideoShow(
        authorOpenid: String,
        episodeId: String,
        playletId: String,
        playletName: String,
        totalEpisode: Int,
        paymentStatus: String,
        episodeTab: String,
        payType: String,
    ) {
        AoEvent.builder("playlet_video_show")
            .kv("author_openid", authorOpenid)
            .kv("episode_id", episodeId)
            .kv("playlet_id", playletId)
            .kv("playlet_name", playletName)
            .kv("total_episode", totalEpisode)
            .kv("payment_status", paymentStatus)
            .kv("episode_tab", episodeTab)
            .kv("pay_type", payType)
            .build(null, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same fields as reportPlayletVideoShow plus the integer episode number.
     */
    fun reportPlayletVideoClick(
        authorOpenid: String,
        episodeId: String,
        playletId: String,
        playletName: String,
        totalEpisode: Int,
        episode: Int,
        paymentStatus: String,
        episodeTab: String,
        payType: String,
    ) {
        AoEvent.builder("playlet_video_click")
            .kv("author_openid", authorOpenid)
            .kv("episode_id", episodeId)
            .kv("playlet_id", playletId)
            .kv("playlet_name", playletName)
            .kv("total_episode", totalEpisode)
            .kv("episode", episode)
            .kv("payment_status", paymentStatus)
            .kv("episode_tab", episodeTab)
            .kv("pay_type", payType)
            .build(null, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Sends enter_from but no episode-specific keys.
     */
    fun reportPlayletVideoButtonClick(authorOpenid: String, playletId: String, playletName: String, enterFrom: String, totalEpisode: Int, payType: String,) {
        AoEvent.builder("playlet_video_button_click")
            .kv("author_openid", authorOpenid)
            .kv("playlet_id", playletId)
            .kv("playlet_name", playletName)
            .kv("total_episode", totalEpisode)
            .kv("enter_from", enterFrom)
            .kv("pay_type", payType)
            .build(null, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Takes a nullable previousPage and Float coordinates. There is no provider parameter.
     */
    fun reportLongPress(
        authorOpenId: String,
        enterFrom: String,
        groupId: String,
        imprId: String,
        previousPage: String?,
        longPressX: Float,
        longPressY: Float
    ) {
        // build is called with no arguments, so neither instance provider nor any host provider is
        // passed for "click_trans_layer_action".
        AoEvent.builder("click_trans_layer_action")
            .kv("author_openid", authorOpenId)
            .kv("enter_from", enterFrom)
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("previous_page", previousPage)
            .kv("long_press_x", longPressX)
            .kv("long_press_y", longPressY)
            .build()
            .flush()
    }

    /**
     * isSkipConfirm and isOneClickLogin are strings sent as given. isH5 is the only boolean and is
     * sent as text, not as 1 or 0.
     */
    fun reportAwemeAuthPopShow(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        requestId: String,
        logPb: String,
        imprId: String,
        source: String,
        isSkipConfirm: String,
        isOneClickLogin: String,
        isH5: Boolean,
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        // The suffixed value is computed once and sent next to the original. For example,
        // enterFrom = "homepage_hot" gives enter_from = "homepage_hot" and enter_from_merge =
        // "homepage_hot_video".
        val enterFromMerge = getEnterFromMerge(enterFrom)
        // groupId is sent twice, under group_id and under video_id. sdk_type is always the literal
        // "video". is_h5 becomes "yes_h5" or "no_h5".
        AoEvent.builder("livesdk_aweme_authorization_integrate_pop_show")
            .kv("enter_from", enterFrom)
            .kv("enter_from_merge", enterFromMerge)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("video_id", groupId)
            .kv("request_id", requestId)
            .kv("log_pb", logPb)
            .kv("impr_id", imprId)
            .kv("sdk_type", "video")
            .kv("source", source)
            .kv("is_skip_confirm", isSkipConfirm)
            .kv("is_oneclick_login", isOneClickLogin)
            .kv("is_h5", if (isH5) "yes_h5" else "no_h5")
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * interactAuthorizedType, errorCode and failInfo are nullable and go to kv unchanged, null
     * included.
     */
    fun reportAwemeAuthPopResult(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        requestId: String,
        logPb: String,
        imprId: String,
        source: String,
        isSkipConfirm: String,
        isOneClickLogin: String,
        isH5: Boolean,
        authHostApp: String,
        interactAuthorizedType: Int?,
        errorCode: String?,
        failInfo: String?,
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        // Same suffix rule as the pop-show event, so both events carry matching enter_from_merge
        // values for one enterFrom.
        val enterFromMerge = getEnterFromMerge(enterFrom)
        AoEvent.builder("livesdk_aweme_authorization_result")
            .kv("enter_from", enterFrom)
            .kv("enter_from_merge", enterFromMerge)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("video_id", groupId)
            .kv("request_id", requestId)
            .kv("log_pb", logPb)
            .kv("impr_id", imprId)
            .kv("sdk_type", "video")
            .kv("source", source)
            .kv("is_skip_confirm", isSkipConfirm)
            .kv("is_oneclick_login", isOneClickLogin)
            .kv("is_h5", if (isH5) "yes_h5" else "no_h5")
            .kv("auth_host_app", authHostApp)
            .kv("interact_authorized_type", interactAuthorizedType)
            .kv("aweme_authorization_error_code", errorCode)
            .kv("aweme_authorization_fail_info", failInfo)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same authorization fields as reportAwemeAuthPopShow plus authHostApp and buttonType.
     */
    fun reportAwemeAuthPopClick(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        requestId: String,
        source: String,
        logPb: String,
        imprId: String,
        isSkipConfirm: String,
        isOneClickLogin: String,
        isH5: Boolean,
        authHostApp: String,
        buttonType: String,
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        // enter_from_merge is derived exactly as in the show and result reports.
        val enterFromMerge = getEnterFromMerge(enterFrom)
        AoEvent.builder("livesdk_aweme_authorization_integrate_pop_click")
            .kv("enter_from", enterFrom)
            .kv("enter_from_merge", enterFromMerge)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("video_id", groupId)
            .kv("request_id", requestId)
            .kv("log_pb", logPb)
            .kv("impr_id", imprId)
            .kv("sdk_type", "video")
            .kv("source", source)
            .kv("is_skip_confirm", isSkipConfirm)
            .kv("is_oneclick_login", isOneClickLogin)
            .kv("is_h5", if (isH5) "yes_h5" else "no_h5")
            .kv("auth_host_app", authHostApp)
            .kv("button_type", buttonType)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * anchorAid and xgUid are the only inputs that are filtered before sending. Every other value
     * is attached as given.
     */
    fun reportLiveWindowDuration(
        enterFromMerge: String, enterMethod: String, actionType: String,
        anchorId: String, roomId: String, requestId: String, anchorAid: String, xgUid: String, videoSource: String,
        duration: Long,
        paramsProviderFromHost: ParamsProvider?
    ) {
        AoEvent.builder("livesdk_live_window_duration")
            .kv("enter_from_merge", enterFromMerge)
            .kv("enter_method", enterMethod)
            .kv("action_type", actionType)
            .kv("anchor_id", anchorId)
            .kv("room_id", roomId)
            .kv("request_id", requestId)
            .apply {
                // apply runs the block with the builder as receiver and returns that same builder,
                // so the chain continues whether or not the key was added. For example, anchorAid
                // = "" or "0" leaves out anchor_aid, while "12345" is sent.
                if (anchorAid.isNotEmpty() && anchorAid != "0")
                    kv("anchor_aid", anchorAid)
            }
            .apply {
                // Same filter for xgUid: "" and "0" are skipped, and any other string, " "
                // included, is attached.
                if (xgUid.isNotEmpty() && xgUid != "0")
                    kv("xg_uid", xgUid)
            }
            .kv("video_source", videoSource)
            .kv("duration", duration)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same conditional anchor_aid and xg_uid rule as reportLiveWindowDuration, plus from_room_id
     * and without duration.
     */
    fun reportLiveSDKRecLivePlay(
        enterFromMerge: String, enterMethod: String, actionType: String,
        anchorId: String, roomId: String, fromRoomId: String, requestId: String,
        anchorAid: String, xgUid: String, videoSource: String,
        paramsProviderFromHost: ParamsProvider?
    ) {
        AoEvent.builder("livesdk_rec_live_play")
            .kv("enter_from_merge", enterFromMerge)
            .kv("enter_method", enterMethod)
            .kv("action_type", actionType)
            .kv("anchor_id", anchorId)
            .kv("room_id", roomId)
            .kv("from_room_id", fromRoomId)
            .kv("request_id", requestId)
            .apply {
                // The key is added only for a non-empty value that is not exactly "0". A value
                // like "00" still passes.
                if (anchorAid.isNotEmpty() && anchorAid != "0")
                    kv("anchor_aid", anchorAid)
            }
            .apply {
                // Same rule as the check above: "" and "0" are skipped.
                if (xgUid.isNotEmpty() && xgUid != "0")
                    kv("xg_uid", xgUid)
            }
            .kv("video_source", videoSource)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Sends two sets of entry fields, the plain ones and the ao_-prefixed ones, each taken from
     * its own argument with no derivation between them.
     */
    fun reportLiveSDKLiveShow(
        enterFromMerge: String, enterMethod: String, actionType: String,
        aoEnterFromMerge: String, aoEnterMethod: String, aoActionType: String,
        anchorId: String, roomId: String, fromRoomId: String,
        requestId: String, anchorAid: String, xgUid: String, videoSource: String,
        paramsProviderFromHost: ParamsProvider?
    ) {
        AoEvent.builder("livesdk_live_show")
            .kv("enter_from_merge", enterFromMerge)
            .kv("enter_method", enterMethod)
            .kv("action_type", actionType)
            .kv("ao_enter_from_merge", aoEnterFromMerge)
            .kv("ao_enter_method", aoEnterMethod)
            .kv("ao_action_type", aoActionType)
            .kv("anchor_id", anchorId)
            .kv("room_id", roomId)
            .kv("from_room_id", fromRoomId)
            .kv("request_id", requestId)
            .apply {
                // Same skip rule as in the other two live reports, so a missing or zero id leaves
                // anchor_aid out rather than sending "0".
                if (anchorAid.isNotEmpty() && anchorAid != "0")
                    kv("anchor_aid", anchorAid)
            }
            .apply {
                // Same skip rule for xgUid.
                if (xgUid.isNotEmpty() && xgUid != "0")
                    kv("xg_uid", xgUid)
            }
            .kv("video_source", videoSource)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * slideDirection and enterMethod are sent as the caller's strings. paramsProviderFromHost
     * defaults to null.
     */
    fun reportMultiPhotoSlide(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        enterMethod: String,
        slideDirection: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        isFirst: Boolean,
        paramsProviderFromHost: ParamsProvider? = null,
    ) {
        AoEvent.builder("multi_photo_slide")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("enter_method", enterMethod)
            .kv("slide_direction", slideDirection)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Mirrors reportTeenagerVideoPlay under "teen_video_play_finish", with the same keys.
     */
    fun reportTeenVideoPlayFinish(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String,
        isAutoDraw: Boolean
    ) {
        AoEvent.builder("teen_video_play_finish")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("from_group_id", fromGroupId)
            .kv("is_auto_draw", if (isAutoDraw) 1 else 0)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Adds a Long duration to the teen playback fields.
     */
    fun reportTeenPlayTime(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        duration: Long,
        fromGroupId: String,
        isAutoDraw: Boolean
    ) {
        AoEvent.builder("teen_play_time")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("duration", duration)
            .kv("impr_id", imprId)
            .kv("from_group_id", fromGroupId)
            .kv("is_auto_draw", if (isAutoDraw) 1 else 0)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Six string keys. There is no boolean or host provider.
     */
    fun reportTeenLike(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String
    ) {
        AoEvent.builder("teen_like")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("from_group_id", fromGroupId)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same keys as reportTeenLike under "teen_like_cancel".
     */
    fun reportTeenLikeCancel(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String
    ) {
        AoEvent.builder("teen_like_cancel")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("from_group_id", fromGroupId)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Appends "_video" to whatever it is given, an empty string included, which gives "_video".
     */
    private fun getEnterFromMerge(enterFrom: String): String {
        return "${enterFrom}_video"
    }

    /**
     * Each map entry becomes one kv pair, so the payload is exactly the caller's map plus whatever
     * the providers add. An empty map sends the event with no caller keys.
     */
    fun reportHostEvent(
        event: String, param: Map<String, String>
    ) {
        // let is used only to loop over the map against the builder. The block must return the
        // builder so that build can be chained after it.
        AoEvent.builder(event).let {
            // Entries are added in the map's iteration order. A Map cannot hold a key twice, so
            // each key is added once.
            param.forEach { (k, v) ->
                it.kv(k, v)
            }
            // Returning the builder from let is what lets build and flush follow.
            it
        }.build(commonParamProviders, paramsProviderFromDomainBusiness).flush()
    }

    /**
     * Parameter names with underscores feed keys of the same spelling. rawData goes through
     * hostRawData. There is no host provider.
     */
    fun reportBottomBarShow(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        imprId: String,
        logPb: String,
        group_source: String,
        previous_page: String,
        bar_name: String,
        bar_type: String,
        topic_id: String,
        topic_name: String,
        rawData: String?
    ) {
        AoEvent.builder("bottom_bar_show")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("group_source", group_source)
            .kv("previous_page", previous_page)
            .kv("bar_name", bar_name)
            .kv("bar_type", bar_type)
            .kv("topic_id", topic_id)
            .kv("topic_name", topic_name)
            .hostRawData(rawData)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same fields as reportBottomBarShow under "bottom_bar_click".
     */
    fun reportBottomBarClick(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        imprId: String,
        logPb: String,
        group_source: String,
        previous_page: String,
        bar_name: String,
        bar_type: String,
        topic_id: String,
        topic_name: String,
        rawData: String?
    ) {
        AoEvent.builder("bottom_bar_click")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("group_source", group_source)
            .kv("previous_page", previous_page)
            .kv("bar_name", bar_name)
            .kv("bar_type", bar_type)
            .kv("topic_id", topic_id)
            .kv("topic_name", topic_name)
            .hostRawData(rawData)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Sends the event "function_component_show" with function_name. It has no raw data or host
     * provider.
     */
    fun reportTopBarShow(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        imprId: String,
        logPb: String,
        group_source: String,
        previous_page: String,
    function_name: String
    ) {
        AoEvent.builder("function_component_show")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("group_source", group_source)
            .kv("previous_page", previous_page)
            .kv("function_name", function_name)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same keys as reportTopBarShow under "function_component_click".
     */
    fun reportTopBarClick(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        imprId: String,
        logPb: String,
        group_source: String,
        previous_page: String,
        function_name: String
    ) {
        AoEvent.builder("function_component_click")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("group_source", group_source)
            .kv("previous_page", previous_page)
            .kv("function_name", function_name)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * enterMethod and showType both default to "", so a call that leaves them out still sends both
     * keys as empty strings.
     */
    fun reportAutoPlayClick(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        isFirst: Boolean,
        enterMethod: String = "",
        showType: String = "",
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        AoEvent.builder("auto_play_click")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("enter_method", enterMethod)
            .kv("show_type", showType)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same parameters and defaults as reportAutoPlayClick under "auto_play_show".
     */
    fun reportAutoPlayShow(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        isFirst: Boolean,
        enterMethod: String = "",
        showType: String = "",
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        AoEvent.builder("auto_play_show")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("enter_method", enterMethod)
            .kv("show_type", showType)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Five string keys under "cancel_favourite_video". This event name differs from the
     * "favorite_cancel" sent by reportCancelFavorite.
     */
    fun reportCancelCollect(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String
    ) {
        AoEvent.builder("cancel_favourite_video")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Sends the same "dislike" event name as reportDislike but with card keys, event_page and
     * card_type, instead of the content-feed fields.
     */
    fun reportCardDislike(
        groupId: String,
        imprId: String,
        authorOpenId: String,
        eventPage: String,
        cardType: String,
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        AoEvent.builder("dislike")
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("author_openid", authorOpenId)
            .kv("event_page", eventPage)
            .kv("card_type", cardType)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * paramsProviderFromHost defaults to null but precedes required groupSource and previousPage,
     * so leaving it out needs named arguments.
     */
    fun reportClickCommentButton(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        isFirst: Boolean,
        rawData: String?,
        paramsProviderFromHost: ParamsProvider? = null,
        groupSource: String,
        previousPage: String
    ) {
        // is_following and is_first become 1 or 0. rawData goes through hostRawData.
        AoEvent.builder("click_comment_button")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("group_source", groupSource)
            .kv("previous_page", previousPage)
            .hostRawData(rawData)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * eventOriginFeature is sent under the upper-case key "EVENT_ORIGIN_FEATURE". All other keys
     * are lower-case.
     */
    fun reportClickStoreEntrance(
        eventOriginFeature: String,
        storeType: String,
        entranceLocation: String,
        storeSourcePage: String,
        storeGroupType: String,
        storeSourceMethod: String,
        authorOpenId: String,
        shopId: String
    ) {
        AoEvent.builder("click_store_entrance")
            .kv("EVENT_ORIGIN_FEATURE", eventOriginFeature)
            .kv("store_type", storeType)
            .kv("entrance_location", entranceLocation)
            .kv("store_source_page", storeSourcePage)
            .kv("store_group_type", storeGroupType)
            .kv("store_source_method", storeSourceMethod)
            .kv("author_openid", authorOpenId)
            .kv("shop_id", shopId)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same keys as reportClickStoreEntrance under "show_store_entrance".
     */
    fun reportShowStoreEntrance(
        eventOriginFeature: String,
        storeType: String,
        entranceLocation: String,
        storeSourcePage: String,
        storeGroupType: String,
        storeSourceMethod: String,
        authorOpenId: String,
        shopId: String
    ) {
        AoEvent.builder("show_store_entrance")
            .kv("EVENT_ORIGIN_FEATURE", eventOriginFeature)
            .kv("store_type", storeType)
            .kv("entrance_location", entranceLocation)
            .kv("store_source_page", storeSourcePage)
            .kv("store_group_type", storeGroupType)
            .kv("store_source_method", storeSourceMethod)
            .kv("author_openid", authorOpenId)
            .kv("shop_id", shopId)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Sends "favourite_video". This differs from the "favorite" event sent by reportFavorite and
     * carries no play_type.
     */
    fun reportCollect(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        authorOpenId: String,
        imprId: String
    ) {
        AoEvent.builder("favourite_video")
            .kv("enter_from", enterFrom)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("author_openid", authorOpenId)
            .kv("impr_id", imprId)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * click_area holds the caller's string. There is no host provider.
     */
    fun reportCollectSuccessDialogClick(
        enterFrom: String,
        authorOpenId: String,
        imprId: String,
        groupId: String,
        hostGroupId: String,
        clickArea: String
    ) {
        AoEvent.builder("first_favorite_popup_click")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("impr_id", imprId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("click_area", clickArea)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same keys as the popup click event without click_area.
     */
    fun reportCollectSuccessDialogShow(
        enterFrom: String,
        authorOpenId: String,
        imprId: String,
        groupId: String,
        hostGroupId: String
    ) {
        AoEvent.builder("first_favorite_popup_show")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("impr_id", imprId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * A generic reporter: the event name and every key come from the caller. params may be null,
     * in which case only provider values and raw data are added.
     */
    fun reportCommentEvent(
        eventName: String,
        params: Map<String, Any>?,
        rawData: String?,
        paramsProviderFromHost: ParamsProvider? = null
    ) {
        // The builder is kept in a local so that the optional loop and the raw-data call can act
        // on it before build.
        val builder = AoEvent.builder(eventName)
        // The safe call skips the loop when params is null. Values are of type Any and go to kv
        // without conversion.
        params?.forEach { (k, v) ->
            builder.kv(k, v)
        }
        // Runs even when rawData is null. What the builder does with a null value is up to
        // AoEvent.
        builder.hostRawData(rawData)
        builder.build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * compilation_type sits next to compilation_id. There is no impression or log data.
     */
    fun reportCompilationBarClick(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        compilationId: String,
        compilationType: String
    ) {
        AoEvent.builder("compilation_bar_click")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("compilation_id", compilationId)
            .kv("compilation_type", compilationType)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same keys as reportCompilationBarClick under "compilation_select_video_click".
     */
    fun reportCompilationSelectVideoClick(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        compilationId: String,
        compilationType: String
    ) {
        AoEvent.builder("compilation_select_video_click")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("compilation_id", compilationId)
            .kv("compilation_type", compilationType)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * The smallest report here: one key plus whatever the two instance providers add.
     */
    fun reportContentShow(enterFrom: String) {
        AoEvent.builder("content_show")
            .kv("enter_from", enterFrom)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * unfoldMethod is sent as given. rawData goes through hostRawData.
     */
    fun reportCopyWritingUnfold(
        authorOpenId: String,
        enterFrom: String,
        groupId: String,
        imprId: String,
        fromGroupId: String,
        unfoldMethod: String,
        groupSource: String,
        previousPage: String,
        rawData: String?
    ) {
        AoEvent.builder("video_copywriting_unfold")
            .kv("author_openid", authorOpenId)
            .kv("enter_from", enterFrom)
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("from_group_id", fromGroupId)
            .kv("unfold_method", unfoldMethod)
            .kv("group_source", groupSource)
            .kv("previous_page", previousPage)
            .hostRawData(rawData)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Uses the upper-case EVENT_ORIGIN_FEATURE key, like the store-entrance events. followStatus
     * is a String here.
     */
    fun reportCpsShoppingCardClick(
        eventOriginFeature: String,
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        followStatus: String,
        productId: String,
        ecomEntranceForm: String
    ) {
        AoEvent.builder("product_entrance_click")
            .kv("EVENT_ORIGIN_FEATURE", eventOriginFeature)
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("follow_status", followStatus)
            .kv("product_id", productId)
            .kv("ecom_entrance_form", ecomEntranceForm)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same keys as reportCpsShoppingCardClick under "product_entrance_show".
     */
    fun reportCpsShoppingCardShow(
        eventOriginFeature: String,
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        followStatus: String,
        productId: String,
        ecomEntranceForm: String
    ) {
        AoEvent.builder("product_entrance_show")
            .kv("EVENT_ORIGIN_FEATURE", eventOriginFeature)
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("follow_status", followStatus)
            .kv("product_id", productId)
            .kv("ecom_entrance_form", ecomEntranceForm)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Adds all of params at once through addKVJsonObject instead of separate kv calls. params may
     * be null, and that case is handled inside the builder.
     */
    fun reportCsjEvent(eventName: String, params: JSONObject?) {
        AoEvent.builder(eventName)
            .addKVJsonObject(params)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * enterFrom is nullable here and is passed to kv as is.
     */
    fun reportExitToastShow(enterFrom: String?) {
        AoEvent.builder("exit_toast_show")
            .kv("enter_from", enterFrom)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * build takes no arguments, so neither instance provider is passed to this event.
     */
    fun reportExitVideoProjection(duration: Long, playDuration: Long) {
        AoEvent.builder("exit_video_projection")
            .kv("duration", duration)
            .kv("play_duration", playDuration)
            .build()
            .flush()
    }

    /**
     * launch_from is the only key not shared with the favorite events.
     */
    fun reportFavouriteNoticeClick(
        enterFrom: String,
        authorOpenId: String,
        launchFrom: String,
        groupId: String,
        imprId: String,
        hostGroupId: String
    ) {
        AoEvent.builder("favorite_notice_click")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("launch_from", launchFrom)
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("host_group_id", hostGroupId)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same keys as reportFavouriteNoticeClick, added in a different order, under
     * "favorite_notice_show".
     */
    fun reportFavouriteNoticeShow(
        enterFrom: String,
        launchFrom: String,
        groupId: String,
        imprId: String,
        authorOpenId: String,
        hostGroupId: String
    ) {
        AoEvent.builder("favorite_notice_show")
            .kv("enter_from", enterFrom)
            .kv("launch_from", launchFrom)
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("author_openid", authorOpenId)
            .kv("host_group_id", hostGroupId)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Key names here are camelCase, errorCode and loadingType, unlike the snake_case keys
     * elsewhere. The receiving side must expect exactly these spellings.
     */
    fun reportFeedManualLoadingResult(
        duration: Long,
        errorCode: Int,
        scene: String,
        loadingType: String,
        paramsProviderFromHost: ParamsProvider?
    ) {
        AoEvent.builder("ao_feed_manual_loading_result")
            .kv("duration", duration)
            .kv("errorCode", errorCode)
            .kv("scene", scene)
            .kv("loadingType", loadingType)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * The event name depends on enterFrom, while the payload is the same for both names.
     */
    fun reportFeedPageSlideDown(
        enterFrom: String,
        fromGroupId: String,
        toGroupId: String,
        imprId: String,
        isFirst: Boolean,
        paramsProviderFromHost: ParamsProvider?,
        previousPage: String,
        groupSource: String,
        authorOpenId: String
    ) {
        // 关注页与推荐页使用不同的事件名
        val builder: AoEvent.Builder = if (enterFrom == "homepage_follow") {
            // Only an exact, case-sensitive match on "homepage_follow" picks this name.
            AoEvent.builder("homepage_follow_slide_down")
        } else {
            // Any other enterFrom, including "" or "homepage_hot", gives
            // "homepage_hot_slide_down".
            AoEvent.builder("homepage_hot_slide_down")
        }
        // The chosen builder gets the same keys whichever name was picked. is_first becomes 1 or
        // 0.
        builder.kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("from_group_id", fromGroupId)
            .kv("to_group_id", toGroupId)
            .kv("impr_id", imprId)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("author_openid", authorOpenId)
            .kv("previous_page", previousPage)
            .kv("group_source", groupSource)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Mirrors reportFeedPageSlideDown with "slide_up" names. For example, enterFrom =
     * "homepage_follow" gives "homepage_follow_slide_up", and anything else gives
     * "homepage_hot_slide_up".
     */
    fun reportFeedPageSlideUp(
        enterFrom: String,
        fromGroupId: String,
        toGroupId: String,
        imprId: String,
        isFirst: Boolean,
        paramsProviderFromHost: ParamsProvider?,
        previousPage: String,
        groupSource: String,
        authorOpenId: String
    ) {
        // 关注页与推荐页使用不同的事件名
        val builder: AoEvent.Builder = if (enterFrom == "homepage_follow") {
            AoEvent.builder("homepage_follow_slide_up")
        } else {
            AoEvent.builder("homepage_hot_slide_up")
        }
        builder.kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("from_group_id", fromGroupId)
            .kv("to_group_id", toGroupId)
            .kv("impr_id", imprId)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("author_openid", authorOpenId)
            .kv("previous_page", previousPage)
            .kv("group_source", groupSource)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * isShowRedDot is already an Int and is sent as given, with no boolean conversion.
     */
    fun reportHomepageTabClick(currentTab: String, isShowRedDot: Int) {
        AoEvent.builder("homepage_tab_click")
            .kv("current_tab", currentTab)
            .kv("is_show_red_dot", isShowRedDot)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Sends the event "aosdk_callback" with launch and content identifiers only.
     */
    fun reportJumpToDouyin(
        enterFrom: String,
        launchFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String
    ) {
        AoEvent.builder("aosdk_callback")
            .kv("enter_from", enterFrom)
            .kv("launch_from", launchFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * speedMode is a Float and videoDuration a Long. build takes no arguments, so no provider is
     * passed.
     */
    fun reportMultiSpeedSwitch(
        authorOpenId: String,
        groupId: String,
        imprId: String,
        speedMode: Float,
        videoDuration: Long
    ) {
        AoEvent.builder("speed_mode_switch")
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("speed_mode", speedMode)
            .kv("video_duration", videoDuration)
            .build()
            .flush()
    }

    /**
     * The reson argument is attached under the key "reason".
     */
    fun reportPlanBFollowPageClick(reson: String, buttonType: String, paramsProviderFromHost: ParamsProvider?) {
        AoEvent.builder("plan_b_follow_page_click")
            .kv("reason", reson)
            .kv("button_type", buttonType)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Same reason mapping as the click event, without button_type.
     */
    fun reportPlanBFollowPageShow(reson: String, paramsProviderFromHost: ParamsProvider?) {
        AoEvent.builder("plan_b_follow_page_show")
            .kv("reason", reson)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * The caller supplies the event name. The fixed key set includes to_user_id.
     */
    fun reportPlayHistoryEvent(
        eventName: String,
        enterFrom: String,
        enterMethod: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        toUserId: String,
        paramsProviderFromHost: ParamsProvider?
    ) {
        AoEvent.builder(eventName)
            .kv("enter_from", enterFrom)
            .kv("enter_method", enterMethod)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("to_user_id", toUserId)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * productName is used as the event name, not as a field. Nullable strings such as enterFrom,
     * sourcePage, clickArea, pageName and newSourceType go to kv unchanged.
     */
    fun reportProductClickEvent(
        productName: String,
        eventOriginFeature: String,
        requestId: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        followStatus: Int,
        productId: String,
        logExtra: String,
        cid: String,
        commodityId: String,
        commodityType: Int,
        ecomGroupType: String,
        enterFrom: String?,
        ecomEntranceForm: String,
        sourcePage: String?,
        clickArea: String?,
        pageName: String?,
        newSourceType: String?,
        isFirst: Boolean,
        paramsProviderFromHost: ParamsProvider?
    ) {
        // followStatus and commodityType are Ints here. is_first is the only converted value, sent
        // as 1 or 0.
        AoEvent.builder(productName)
            .kv("EVENT_ORIGIN_FEATURE", eventOriginFeature)
            .kv("author_openid", authorOpenId)
            .kv("request_id", requestId)
            .kv("follow_status", followStatus)
            .kv("product_id", productId)
            .kv("log_extra", logExtra)
            .kv("cid", cid)
            .kv("commodity_id", commodityId)
            .kv("commodity_type", commodityType)
            .kv("ecom_group_type", ecomGroupType)
            .kv("enter_from", enterFrom)
            .kv("ecom_entrance_form", ecomEntranceForm)
            .kv("source_page", sourcePage)
            .kv("page_name", pageName)
            .kv("new_source_type", newSourceType)
            .kv("click_area", clickArea)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("is_first", if (isFirst) 1 else 0)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * sourcePage defaults to null but sits among required parameters, so leaving it out needs
     * named arguments for isFirst and paramsProviderFromHost.
     */
    fun reportProductShowEvent(
        productName: String,
        eventOriginFeature: String,
        requestId: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        followStatus: Int,
        productId: String,
        logExtra: String,
        cid: String,
        commodityId: String,
        commodityType: Int,
        ecomGroupType: String,
        enterFrom: String?,
        ecomEntranceForm: String,
        pageName: String?,
        newSourceType: String?,
        sourcePage: String? = null,
        isFirst: Boolean,
        paramsProviderFromHost: ParamsProvider?
    ) {
        // Same product fields as the click event without click_area. productName is again the
        // event name.
        AoEvent.builder(productName)
            .kv("enter_from", enterFrom)
            .kv("EVENT_ORIGIN_FEATURE", eventOriginFeature)
            .kv("author_openid", authorOpenId)
            .kv("request_id", requestId)
            .kv("follow_status", followStatus)
            .kv("product_id", productId)
            .kv("log_extra", logExtra)
            .kv("cid", cid)
            .kv("commodity_id", commodityId)
            .kv("commodity_type", commodityType)
            .kv("ecom_group_type", ecomGroupType)
            .kv("ecom_entrance_form", ecomEntranceForm)
            .kv("page_name", pageName)
            .kv("source_page", sourcePage)
            .kv("new_source_type", newSourceType)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("is_first", if (isFirst) 1 else 0)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Keys are camelCase as written. useCache becomes 1 or 0. pullType and count are sent as Ints.
     */
    fun reportRecommendFeedFirstBrushResult(
        useCache: Boolean,
        pullType: Int,
        enterAid: String,
        enterLiveRoomId: String,
        duration: Long,
        count: Int,
        paramsProviderFromHost: ParamsProvider?
    ) {
        AoEvent.builder("ao_recommend_feed_first_brush_result")
            .kv("useCache", if (useCache) 1 else 0)
            .kv("pullType", pullType)
            .kv("enterAid", enterAid)
            .kv("enterLiveRoomId", enterLiveRoomId)
            .kv("duration", duration)
            .kv("count", count)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * The error code and message are sent under initialize_ keys. There is no host provider.
     */
    fun reportSDKError(errorCode: Int, errorMsg: String) {
        AoEvent.builder("sdk_initialize_fail")
            .kv("initialize_error_code", errorCode)
            .kv("initialize_error_message", errorMsg)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * Sends only the provider values, with no keys of its own.
     */
    fun reportSDKInitSuccess() {
        AoEvent.builder("sdk_initialized")
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * sdk_aid is a fixed integer literal. The other four values are read from AoEnv each time this
     * runs, so they reflect the environment at call time.
     */
    fun reportSDKOpen() {
        AoEvent.builder("sdk_session_launch")
            .kv("sdk_aid", 313526)
            .kv("sdk_version", AoEnv.getRawSdkVersionName())
            .kv("app_version", AoEnv.getHostVersionName())
            .kv("update_version_code", AoEnv.getHostUpdateVersionCode())
            .kv("os_version", AoEnv.getOSVersion())
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * A single caller-supplied key.
     */
    fun reportScreenClearClick(clickType: String) {
        AoEvent.builder("screen_clear_click")
            .kv("click_type", clickType)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * A single key, with the two instance providers.
     */
    fun reportSkylightClose(enterFrom: String) {
        AoEvent.builder("skylight_close")
            .kv("enter_from", enterFrom)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * cellNum is sent as an Int next to the two entry strings.
     */
    fun reportSkylightOpen(enterFrom: String, enterMethod: String, cellNum: Int) {
        AoEvent.builder("skylight_open")
            .kv("enter_from", enterFrom)
            .kv("enter_method", enterMethod)
            .kv("cell_num", cellNum)
            .build(commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * supportLive becomes 1 or 0. count is sent as given.
     */
    fun reportStartFetchFeedInterface(
        enterFrom: String,
        count: Int,
        supportLive: Boolean,
        paramsProviderFromHost: ParamsProvider?
    ) {
        AoEvent.builder("start_fetch_feed_interface")
            .kv("enter_from", enterFrom)
            .kv("count", count)
            .kv("support_live", if (supportLive) 1 else 0)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * stayTime and stayCommentTime are Longs. groupSource is a nullable Int and goes to kv
     * unchanged.
     */
    fun reportStayPageResult(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isFollowing: Boolean,
        stayTime: Long,
        stayCommentTime: Long,
        isFirst: Boolean,
        groupSource: Int?,
        paramsProviderFromHost: ParamsProvider?
    ) {
        // is_following and is_first become 1 or 0. The event name "stay_page" is fixed.
        AoEvent.builder("stay_page")
            .kv("enter_from", enterFrom)
            .kv("author_openid", authorOpenId)
            .kv("group_id", groupId)
            .kv("host_group_id", hostGroupId)
            .kv("impr_id", imprId)
            .kv("log_pb", logPb)
            .kv("is_following", if (isFollowing) 1 else 0)
            .kv("is_first", if (isFirst) 1 else 0)
            .kv("stay_time", stayTime)
            .kv("stay_comment_time", stayCommentTime)
            .kv("group_source", groupSource)
            .build(paramsProviderFromHost, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * On success the reason is replaced by an empty string. For example, success = true with
     * reason "timeout" sends result = "success" and reason = "", while false sends "fail" and
     * "timeout".
     */
    fun reportSwitchDisplayResult(success: Boolean, reason: String) {
        AoEvent.builder("switch_display_result")
            .kv("result", if (success) "success" else "fail")
            .kv("reason", if (success) "" else reason)
            .build()
            .flush()
    }

    /**
     * Three playlet keys. build gets null for the host provider.
     */
    fun reportUnlockInOrder(authorOpenid: String, playletId: String, playletName: String) {
        AoEvent.builder("unlock_in_order_toast_show")
            .kv("author_openid", authorOpenid)
            .kv("playlet_id", playletId)
            .kv("playlet_name", playletName)
            .build(null, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * status is the caller's string, sent as given.
     */
    fun reportUnlockedResult(authorOpenid: String, playletId: String, playletName: String, status: String) {
        AoEvent.builder("unlocked_result")
            .kv("author_openid", authorOpenid)
            .kv("playlet_id", playletId)
            .kv("playlet_name", playletName)
            .kv("status", status)
            .build(null, commonParamProviders, paramsProviderFromDomainBusiness)
            .flush()
    }

    /**
     * hostEnterFrom defaults to "", so host_enter_from is always attached. build takes no
     * arguments.
     */
    fun reportVideoCardClick(
        groupId: String,
        imprId: String,
        authorOpenId: String,
        eventPage: String,
        cardType: String,
        hostEnterFrom: String = ""
    ) {
        AoEvent.builder("video_card_click")
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("author_openid", authorOpenId)
            .kv("event_page", eventPage)
            .kv("card_type", cardType)
            .kv("host_enter_from", hostEnterFrom)
            .build()
            .flush()
    }

    /**
     * Event name "card_play_time". It has a Long duration and no providers.
     */
    fun reportVideoCardDuration(
        duration: Long,
        groupId: String,
        imprId: String,
        authorOpenId: String,
        eventPage: String,
        cardType: String
    ) {
        AoEvent.builder("card_play_time")
            .kv("duration", duration)
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("author_openid", authorOpenId)
            .kv("event_page", eventPage)
            .kv("card_type", cardType)
            .build()
            .flush()
    }

    /**
     * Same card keys as reportVideoCardClick without host_enter_from.
     */
    fun reportVideoCardPlay(
        groupId: String,
        imprId: String,
        authorOpenId: String,
        eventPage: String,
        cardType: String
    ) {
        AoEvent.builder("video_card_play")
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("author_openid", authorOpenId)
            .kv("event_page", eventPage)
            .kv("card_type", cardType)
            .build()
            .flush()
    }

    /**
     * Same keys and default as reportVideoCardClick under "video_card_show".
     */
    fun reportVideoCardShow(
        groupId: String,
        imprId: String,
        authorOpenId: String,
        eventPage: String,
        cardType: String,
        hostEnterFrom: String = ""
    ) {
        AoEvent.builder("video_card_show")
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("author_openid", authorOpenId)
            .kv("event_page", eventPage)
            .kv("card_type", cardType)
            .kv("host_enter_from", hostEnterFrom)
            .build()
            .flush()
    }

    /**
     * Same success and reason rule as reportSwitchDisplayResult: reason is sent only when success
     * is false.
     */
    fun reportVideoProjectionResult(success: Boolean, reason: String) {
        AoEvent.builder("video_projection_result")
            .kv("result", if (success) "success" else "fail")
            .kv("reason", if (success) "" else reason)
            .build()
            .flush()
    }
}
