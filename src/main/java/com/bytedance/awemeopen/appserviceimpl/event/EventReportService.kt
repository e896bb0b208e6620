/*
 * Forwards each event report to a lazily built EventReportDomain, adding page state that this
 * service keeps itself. Callers set that state through setCurrentPageInfo and setEnterFromSceneId,
 * and many report methods then pass the stored isFirstVideo flag or scene id alongside their own
 * arguments. At construction the service installs a provider on the domain. Each time the domain
 * asks, that provider builds a JSONObject from the registered extra providers and then from the
 * current Aweme. Extra providers are added to and removed from one list, and onRecycle clears the
 * domain without touching the fields kept here.
 */
package com.bytedance.awemeopen.appserviceimpl.event

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.utils.AwemeCollectionEventUtils
import com.bytedance.awemeopen.bizmodels.utils.AwemeVideoTypeForEventUtils
import com.bytedance.awemeopen.common.service.event.IEventReportService
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.event.EventReportDomain
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.event.ParamsProvider
import org.json.JSONObject

/**
 * One instance owns one domain and one set of page state. Every event reported through it sees the
 * same currentAwemeObj, currentSceneId and isFirstVideo until one of the setters replaces them.
 */
class EventReportService : IEventReportService {
    /**
     * Built on first access. The init block reads it at once, so in practice the domain exists as
     * soon as the service is constructed, before any report method runs.
     */
    private val eventReportDomain: EventReportDomain by lazy { EventReportDomain() }

    /**
     * Holds the scene id of the page last set through either setCurrentPageInfo overload, and is
     * null until then. The two page checks compare it exactly. The auth reports and the auto-play
     * switch report send empty text in its place while it is null.
     */
    var currentSceneId: String? = null
    /**
     * Read each time the domain's business provider runs, not captured once. While it is null,
     * events get no group source, collection, video type or entrance scene keys from this service.
     */
    var currentAwemeObj: Aweme? = null
    /**
     * Starts true and changes only through the three-argument setCurrentPageInfo. The one-argument
     * overload leaves it alone, so the previous page's value carries over into later reports.
     */
    var isFirstVideo = true
    /**
     * Written by setEnterFromSceneId and copied into event params by addEntranceSceneId, but only
     * while a current aweme is set. It starts empty until the setter runs.
     */
    var entranceSceneId = ""
    /**
     * Ordered list of extra providers merged into every business param object. The list allows
     * duplicates, and each copy of a provider is queried on every event.
     */
    private val otherParamsProviders = ArrayList<ParamsProvider>()

    val TAG = "EventReportService"

    /**
     * Registers a provider whose lambda runs on every request rather than once. It therefore
     * reflects whatever currentAwemeObj, entranceSceneId and extra providers hold at the moment
     * the domain asks.
     */
    init {
        // Every event gets the extra providers' params plus the current video's params
        eventReportDomain.paramsProviderFromDomainBusiness = ParamsProvider {
            // Copied to a local because Kotlin cannot smart-cast a mutable property after a null
            // check. The copy also means all four helpers below read the same aweme even if the
            // field is reassigned while the object is being built.
            val aweme = currentAwemeObj
            val jsonObject = JSONObject()
            // Extra providers are merged first, so the aweme-derived keys written after them win
            // on a clash, since JSONObject.put replaces an existing key. For example, if an extra
            // provider supplies group_source, the current aweme's own group source overwrites it.
            appendOtherParams(jsonObject)
            // With no current aweme the object holds only the extra providers' keys, and it is
            // empty when no extra providers are registered either.
            if (aweme != null) {
                addGroupSource(aweme, jsonObject)
                addHasCollection(aweme, jsonObject)
                addVideoTypeInner(aweme, jsonObject)
                addEntranceSceneId(aweme, jsonObject)
            }
            // A fresh object is built and returned on each call, so keys from one event never leak
            // into the next through this lambda.
            jsonObject
        }
    }

    /**
     * A null provider is ignored. Adding the same provider twice stores it twice, and both copies
     * then contribute their params on every event until each is removed.
     */
    override fun addOtherParamsProvider(paramsProvider: ParamsProvider?) {
        if (paramsProvider == null) {
            return
        }
        otherParamsProviders.add(paramsProvider)
    }

    /**
     * Returns the domain's JSONObject as is, computed from the eight descriptive values:
     * enterFrom, author, group ids, impression id, log, collection flag and history flag.
     */
    override fun calculateHostCommonParams(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlayletCollected: Boolean,
        isHistory: Boolean,
        provider: ParamsProvider?
    ): JSONObject {
        return eventReportDomain.calculateHostCommonParams(enterFrom, authorOpenId, groupId, hostGroupId, imprId, logPb, isPlayletCollected, isHistory)
    }

    /**
     * Returns whichever late-merge provider the domain currently holds, as set through either
     * setBusinessCommonParamsMergeLateProvider overload. The declared type allows null when none
     * has been set.
     */
    override fun getBusinessCommonParamsMergeLate(): ParamsProvider? {
        return eventReportDomain.getCommonBusinessMergeLate()
    }

    /**
     * True only when currentSceneId exactly matches homepage_hot. A null scene id falls through
     * the elvis operator to false. For example, after setCurrentPageInfo("homepage_hot") this
     * returns true and isAtPersonalPage returns false.
     */
    override fun isAtFeedRecommendPage(): Boolean {
        return currentSceneId?.contentEquals("homepage_hot") ?: false
    }

    /**
     * Applies the same exact-match rule against others_homepage. A null scene, or any other scene
     * including homepage_hot, gives false.
     */
    override fun isAtPersonalPage(): Boolean {
        return currentSceneId?.contentEquals("others_homepage") ?: false
    }

    /**
     * Returns the flag from the last three-argument setCurrentPageInfo call, or true if that call
     * has never happened.
     */
    override fun isCurrentFirstVideo() = isFirstVideo

    override fun onAllServiceRegistered() {
        super.onAllServiceRegistered()
    }

    /**
     * Clears only the domain's state. The scene id, current aweme, first-video flag, entrance
     * scene id and extra providers kept in this service all survive the recycle.
     */
    override fun onRecycle() {
        eventReportDomain.clear()
    }

    /**
     * A null provider is ignored. ArrayList.remove drops only the first equal entry, so a provider
     * that was added twice still runs once after a single removal. A provider that was never added
     * leaves the list unchanged.
     */
    override fun removeOtherParamsProvider(paramsProvider: ParamsProvider?) {
        if (paramsProvider == null) {
            return
        }
        otherParamsProviders.remove(paramsProvider)
    }

    /**
     * Forwards the slide-down arguments to reportFeedPageSlideDown, inserting the stored
     * isFirstVideo right after imprId. The remaining arguments keep this method's order, with
     * authorOpenId last.
     */
    override fun reporFeedPageHotSlideDown(
        enterFrom: String,
        fromGroupId: String,
        toGroupId: String,
        imprId: String,
        paramsProvider: ParamsProvider?,
        previousPage: String,
        groupSource: String,
        authorOpenId: String,
    ) {
        return eventReportDomain.reportFeedPageSlideDown(enterFrom, fromGroupId, toGroupId, imprId, isFirstVideo, paramsProvider, previousPage, groupSource, authorOpenId)
    }

    /**
     * Passes the host's arguments through unchanged, inserting isFirstVideo between
     * isPlaylistCollected and enterMethod. The caller's paramsProvider goes last.
     */
    override fun reportAutoPlayClick(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        enterMethod: String,
        showType: String,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportAutoPlayClick(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            isFirstVideo,
            enterMethod,
            showType,
            paramsProvider,
        )
    }

    /**
     * Mirrors reportAutoPlayClick argument for argument, so the show and click calls send the
     * domain the same values in the same order for one video.
     */
    override fun reportAutoPlayShow(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        enterMethod: String,
        showType: String,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportAutoPlayShow(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            isFirstVideo,
            enterMethod,
            showType,
            paramsProvider,
        )
    }

    /**
     * Fixes the event name to auto_play_switch and adds two values kept by this service:
     * isFirstVideo, and the current scene id as empty text when no scene has been set. For
     * example, after setCurrentPageInfo("homepage_hot") the scene argument is homepage_hot, and
     * before any call it is empty.
     */
    override fun reportAutoPlaySwitch(
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        switchPosition: String,
        isPlaylistCollected: Boolean,
        auto_play_status: Int,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportAutoPlaySwitchEvent("auto_play_switch", groupId, hostGroupId, imprId, logPb, switchPosition, isPlaylistCollected, isFirstVideo, currentSceneId ?: "", auto_play_status)
    }

    /**
     * Forwards the arguments as given. Unlike the neighbouring auto-play methods, this call sends
     * no isFirstVideo, because the domain's reportAutoSlideStatus takes status, isAutoSlideOn and
     * slideMode in its place.
     */
    override fun reportAutoSlideStatus(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        status: Int,
        isAutoSlideOn: Boolean,
        slideMode: String,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportAutoSlideStatus(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            status,
            isAutoSlideOn,
            slideMode,
            paramsProvider,
        )
    }

    /**
     * Builds the auth click event mostly from service state rather than arguments. Author open id,
     * aid, host gid and impression id come from currentAwemeObj, and each falls back to empty text
     * when the aweme or an inner object is null. For example, with no current aweme every
     * aweme-derived field and the serialized log are empty, while isSkipConfirm, isOneClickLogin
     * and isAuthorized still pass through as given.
     */
    override fun reportAwemeAuthClick(
        authPosition: String?,
        isSkipConfirm: String,
        isOneClickLogin: String,
        isAuthorized: Boolean,
        authSource: String?,

    ) {
        // Read once so every field below comes from the same aweme, even if setCurrentPageInfo
        // replaces it partway through building the arguments.
        val aweme = currentAwemeObj
        val sceneId = this.currentSceneId ?: ""
        // The host app value is worked out at call time from the application context through
        // AuthHostAppUtil. A null authPosition or authSource is sent as empty text.
        return eventReportDomain.reportAwemeAuthPopClick(
            sceneId,
            aweme?.author?.openId ?: "",
            aweme?.aid ?: "",
            aweme?.extra?.ao_aweme_host_gid ?: "",
            aweme?.logPb?.imprId ?: "",
            authPosition ?: "",
            getLogPb(aweme),
            aweme?.logPb?.imprId ?: "",
            isSkipConfirm,
            isOneClickLogin,
            isAuthorized,
            AuthHostAppUtil.getAuthHostApp(AoContext.getApplication()),
            authSource ?: ""
        )
    }

    /**
     * Uses the same aweme and scene fallbacks as the click report and also fills in missing error
     * data. A null errorCode becomes 1, and a null errorMsg or errorDetail becomes empty text. For
     * example, a call with errorCode null and errorMsg null sends code 1 with an empty message.
     */
    override fun reportAwemeAuthPopResult(
        authPosition: String?,
        isSkipConfirm: String,
        isOneClickLogin: String,
        isAuthorized: Boolean,
        errorCode: Int?,
        errorMsg: String?,
        errorDetail: String?,

    ) {
        val aweme = currentAwemeObj
        val sceneId = this.currentSceneId ?: ""
        // The host app comes from AuthHostAppUtil at call time, exactly as in the click report, so
        // the two events carry the same host app value for one session.
        return eventReportDomain.reportAwemeAuthPopResult(
            sceneId,
            aweme?.author?.openId ?: "",
            aweme?.aid ?: "",
            aweme?.extra?.ao_aweme_host_gid ?: "",
            aweme?.logPb?.imprId ?: "",
            getLogPb(aweme),
            aweme?.logPb?.imprId ?: "",
            authPosition ?: "",
            isSkipConfirm,
            isOneClickLogin,
            isAuthorized,
            AuthHostAppUtil.getAuthHostApp(AoContext.getApplication()),
            errorCode ?: 1,
            errorMsg ?: "",
            errorDetail ?: ""
        )
    }

    /**
     * Sends the same aweme-derived fields with the same empty-text fallbacks as the result report,
     * but without host app or error data.
     */
    override fun reportAwemeAuthPopShow(
        authPosition: String?,
        isSkipConfirm: String,
        isOneClickLogin: String,
        isAuthorized: Boolean,
    ) {
        val aweme = currentAwemeObj
        val sceneId = this.currentSceneId ?: ""
        // The scene id is read into a local before the call, so a concurrent setCurrentPageInfo
        // cannot change it between the null check and the argument.
        return eventReportDomain.reportAwemeAuthPopShow(
            sceneId,
            aweme?.author?.openId ?: "",
            aweme?.aid ?: "",
            aweme?.extra?.ao_aweme_host_gid ?: "",
            aweme?.logPb?.imprId ?: "",
            getLogPb(aweme),
            aweme?.logPb?.imprId ?: "",
            authPosition ?: "",
            isSkipConfirm,
            isOneClickLogin,
            isAuthorized,
        )
    }

    /**
     * Straight pass-through in the declared order. The nullable extraInfo reaches the domain
     * unchanged, and no isFirstVideo or params provider is added.
     */
    override fun reportBottomBarClick(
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
        extraInfo: String?
    ) {
        return eventReportDomain.reportBottomBarClick(
            enterFrom,
            authorOpenId,
            groupId,
            imprId,
            logPb,
            group_source,
            previous_page,
            bar_name,
            bar_type,
            topic_id,
            topic_name,
            extraInfo,
        )
    }

    /**
     * Uses the same arguments and order as reportBottomBarClick and calls the domain's show
     * variant, so a bar's show and click events receive matching values.
     */
    override fun reportBottomBarShow(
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
        extraInfo: String?
    ) {
        return eventReportDomain.reportBottomBarShow(
            enterFrom,
            authorOpenId,
            groupId,
            imprId,
            logPb,
            group_source,
            previous_page,
            bar_name,
            bar_type,
            topic_id,
            topic_name,
            extraInfo,
        )
    }

    /**
     * Passes the five identifiers in this method's own order, with authorOpenId second.
     * reportCollect takes groupId and hostGroupId before authorOpenId instead, so the two call
     * sites are not interchangeable.
     */
    override fun reportCancelCollect(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String
    ) {
        return eventReportDomain.reportCancelCollect(enterFrom, authorOpenId, groupId, hostGroupId, imprId)
    }

    /**
     * Forwards playType last and adds no first-video flag. The argument order matches
     * reportFavorite, which keeps the favourite and cancel calls symmetrical.
     */
    override fun reportCancelFavorite(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        authorOpenId: String,
        imprId: String,
        playType: String
    ) {
        return eventReportDomain.reportCancelFavorite(enterFrom, groupId, hostGroupId, authorOpenId, imprId, playType)
    }

    /**
     * Forwards enterFrom, author, both group ids and the compilation id unchanged. Its order
     * matches reportFavouriteCompilation.
     */
    override fun reportCancelFavouriteCompilation(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        compilationId: String
    ) {
        return eventReportDomain.reportCancelFavouriteCompilation(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            compilationId
        )
    }

    /**
     * Sends group id, impression id, author, page and card type in the declared order, with no
     * video page state added.
     */
    override fun reportCardDislike(
        groupId: String,
        imprId: String,
        authorOpenId: String,
        eventPage: String,
        cardType: String
    ) {
        return eventReportDomain.reportCardDislike(
            groupId,
            imprId,
            authorOpenId,
            eventPage,
            cardType
        )
    }

    /**
     * Carries only the entry point and author, with no group or impression identifiers.
     */
    override fun reportChangeSpeedGuideShow(enterFrom: String, authorOpenId: String) {
        return eventReportDomain.reportChangeSpeedGuideShow(enterFrom, authorOpenId)
    }

    /**
     * Takes the same two values as the guide show report and forwards them to the domain's use
     * variant.
     */
    override fun reportChangeSpeedGuideUse(enterFrom: String, authorOpenId: String) {
        return eventReportDomain.reportChangeSpeedGuideUse(enterFrom, authorOpenId)

    }

    /**
     * Inserts isFirstVideo after isPlaylistCollected. speed and isLongPress pass through
     * unchanged, and paramsProvider goes last.
     */
    override fun reportChangeSpeedMode(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        enterMethod: String,
        speedMethod: String,
        speedPosition: String,
        speed: Float,
        isLongPress: Boolean,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportChangeSpeedMode(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            isFirstVideo,
            enterMethod,
            speedMethod,
            speedPosition,
            speed,
            isLongPress,
            paramsProvider,
        )
    }

    /**
     * Inserts isFirstVideo after isPlaylistCollected and forwards the caller's paramsProvider
     * last.
     */
    override fun reportClickAvatar(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportClickAvatar(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            isFirstVideo,
            paramsProvider,
        )
    }

    /**
     * The positional call reorders arguments: isFirstVideo goes after isPlaylistCollected, and
     * postCommentExtra moves ahead of paramsProvider. groupSource and previousPage follow in that
     * order.
     */
    override fun reportClickCommentButton(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        paramsProvider: ParamsProvider?,
        postCommentExtra: String?,
        groupSource: String,
        previousPage: String,
    ) {
        return eventReportDomain.reportClickCommentButton(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            isFirstVideo,
            postCommentExtra,
            paramsProvider,
            groupSource,
            previousPage,
        )
    }

    /**
     * Shares reportProductClickEvent with reportProductEntranceClick and fixes the event name
     * click_product. The enterFrom slot is null because this interface method has none, and
     * sourcePage, clickArea, pageName and newSourceType follow ecomEntranceForm in that order,
     * then isFirstVideo.
     */
    override fun reportClickProduct(
        eventOriginFeature: String,
        requestId: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        productIndex: Int,
        productId: String,
        logExtra: String,
        cid: String,
        commodityId: String,
        commodityType: Int,
        ecomGroupType: String,
        sourcePage: String,
        ecomEntranceForm: String,
        pageName: String,
        newSourceType: String,
        clickArea: String,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportProductClickEvent(
            "click_product",
            eventOriginFeature,
            requestId,
            authorOpenId,
            groupId,
            hostGroupId,
            productIndex,
            productId,
            logExtra,
            cid,
            commodityId,
            commodityType,
            ecomGroupType,
            null,
            ecomEntranceForm,
            sourcePage,
            clickArea,
            pageName,
            newSourceType,
            isFirstVideo,
            paramsProvider,
        )
    }

    /**
     * Forwards the arguments as given, without isFirstVideo. postShareExtra may be null and passes
     * on without a fallback.
     */
    override fun reportClickShareButton(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        isPlaylistPart: Boolean,
        postShareExtra: String?,
        paramsProvider: ParamsProvider?
    ) {
        return eventReportDomain.reportClickShareButton(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            isPlaylistPart,
            postShareExtra,
            paramsProvider,
        )
    }

    /**
     * Forwards the eight store-entrance values in the declared order. reportShowStoreEntrance
     * sends the same shape to the show variant.
     */
    override fun reportClickStoreEntrance(
        eventOriginFeature: String,
        storeType: String,
        entranceLocation: String,
        storeSourcePage: String,
        storeGroupType: String,
        storeSourceMethod: String,
        authorOpenId: String,
        shopId: String,
    ) {
        // No video or page state from this service is added, so store events do not depend on
        // setCurrentPageInfo having run.
        return eventReportDomain.reportClickStoreEntrance(
            eventOriginFeature,
            storeType,
            entranceLocation,
            storeSourcePage,
            storeGroupType,
            storeSourceMethod,
            authorOpenId,
            shopId,
        )
    }

    /**
     * Inserts isFirstVideo after isPlaylistCollected. The Float flip distances and the nullable
     * clickPosition pass through unchanged at the end.
     */
    override fun reportClickTransLayer(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        paramsProvider: ParamsProvider?,
        flipDistanceX: Float,
        flipDistanceY: Float,
        groupSource: String,
        previousPage: String,
        clickPosition: String?
    ) {
        return eventReportDomain.reportClickTransLayer(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            isFirstVideo,
            paramsProvider,
            flipDistanceX,
            flipDistanceY,
            groupSource,
            previousPage,
            clickPosition,
        )
    }

    /**
     * The domain here takes groupId and hostGroupId before authorOpenId, and the call keeps this
     * method's own order, which matches that.
     */
    override fun reportCollect(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        authorOpenId: String,
        imprId: String
    ) {
        eventReportDomain.reportCollect(enterFrom, groupId, hostGroupId, authorOpenId, imprId)
    }

    /**
     * Forwards the dialog click values in the declared order, with clickArea last.
     */
    override fun reportCollectSuccessDialogClick(
        enterFrom: String,
        authorOpenId: String,
        imprId: String,
        groupId: String,
        hostGroupId: String,
        clickArea: String
    ) {
        eventReportDomain.reportCollectSuccessDialogClick(
            enterFrom,
            authorOpenId,
            imprId,
            groupId,
            hostGroupId,
            clickArea
        )
    }

    /**
     * Sends the same identifiers as the dialog click report, without clickArea.
     */
    override fun reportCollectSuccessDialogShow(
        enterFrom: String,
        authorOpenId: String,
        imprId: String,
        groupId: String,
        hostGroupId: String
    ) {
        eventReportDomain.reportCollectSuccessDialogShow(
            enterFrom,
            authorOpenId,
            imprId,
            groupId,
            hostGroupId
        )
    }

    /**
     * Passes the event name, the optional extra map and the optional host page. A null map or page
     * is forwarded without a fallback.
     */
    override fun reportCommentEvent(eventName: String, extra: Map<String, Any>?, hostEventPage: String?, paramsProvider: ParamsProvider?) {
        return eventReportDomain.reportCommentEvent(eventName, extra, hostEventPage)
    }

    /**
     * Forwards the compilation id and type after the usual entry point, author and group ids.
     */
    override fun reportCompilationBarClick(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        compilationId: String,
        compilationType: String
    ) {
        return eventReportDomain.reportCompilationBarClick(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            compilationId,
            compilationType
        )
    }

    /**
     * Uses the same six arguments and order as reportCompilationBarClick, sent to the select-video
     * variant.
     */
    override fun reportCompilationSelectVideoClick(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        compilationId: String,
        compilationType: String
    ) {
        return eventReportDomain.reportCompilationSelectVideoClick(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            compilationId,
            compilationType
        )
    }

    /**
     * Reports with only the entry point.
     */
    override fun reportContentShow(enterFrom: String) {
        eventReportDomain.reportContentShow(enterFrom)
    }

    /**
     * Arguments keep this method's order, which starts with authorOpenId rather than enterFrom.
     * clickPosition may be null.
     */
    override fun reportCopyWritingUnfold(
        authorOpenId: String,
        enterFrom: String,
        groupId: String,
        imprId: String,
        fromGroupId: String,
        unfoldMethod: String,
        groupSource: String,
        previousPage: String,
        clickPosition: String?
    ) {
        return eventReportDomain.reportCopyWritingUnfold(
            authorOpenId,
            enterFrom,
            groupId,
            imprId,
            fromGroupId,
            unfoldMethod,
            groupSource,
            previousPage,
            clickPosition,
        )
    }

    /**
     * Forwards the shopping card click values unchanged, with ecomEntranceForm last.
     */
    override fun reportCpsShoppingCardClick(
        eventOriginFeature: String,
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        followStatus: String,
        productId: String,
        ecomEntranceForm: String
    ) {
        return eventReportDomain.reportCpsShoppingCardClick(
            eventOriginFeature,
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            followStatus,
            productId,
            ecomEntranceForm,
        )
    }

    /**
     * Uses the same arguments as the card click report, so show and click for one card receive
     * identical values.
     */
    override fun reportCpsShoppingCardShow(
        eventOriginFeature: String,
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        followStatus: String,
        productId: String,
        ecomEntranceForm: String
    ) {
        return eventReportDomain.reportCpsShoppingCardShow(
            eventOriginFeature,
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            followStatus,
            productId,
            ecomEntranceForm,
        )
    }

    /**
     * Sends an arbitrary event name with an optional JSONObject to the domain's reportCsjEvent. A
     * null extra is forwarded as is.
     */
    override fun reportCsjEvent(eventName: String, extra: JSONObject?) {
        return eventReportDomain.reportCsjEvent(eventName, extra)
    }

    /**
     * Reorders arguments for the domain: isFirstVideo goes after isPlaylistCollected,
     * postDislikeExtra and previousPage come before paramsProvider, and paramsProvider moves to
     * the end.
     */
    override fun reportDislike(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        groupSource: String,
        enterMethod: String,
        paramsProvider: ParamsProvider?,
        postDislikeExtra: String?,
        previousPage: String,
    ) {
        return eventReportDomain.reportDislike(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            isFirstVideo,
            groupSource,
            enterMethod,
            postDislikeExtra,
            previousPage,
            paramsProvider,
        )
    }

    /**
     * Forwards the four playlet values in the declared order.
     */
    override fun reportEnterAdPager(authorOpenid: String, playletId: String, playletName: String, enterMethod: String) {
        return eventReportDomain.reportEnterAdPager(authorOpenid, playletId, playletName, enterMethod)
    }

    /**
     * Sends only the open id to the domain.
     */
    override fun reportEnterOtherStoryPage(openId: String) {
        eventReportDomain.reportEnterOtherStoryPage(openId)
    }

    /**
     * Forwards entry point, entry method, author, group id and impression id unchanged.
     */
    override fun reportEnterOthersWorksFeed(
        enterFrom: String,
        enterMethod: String,
        authorOpenId: String,
        groupId: String,
        imprId: String
    ) {
        return eventReportDomain.reportEnterOthersWorksFeed(
            enterFrom,
            enterMethod,
            authorOpenId,
            groupId,
            imprId
        )
    }

    /**
     * Inserts isFirstVideo after position. The other arguments, including the nullable eventExtra,
     * keep this method's order.
     */
    override fun reportEnterPersonalDetail(
        enterFrom: String,
        enterMethod: String,
        groupId: String,
        hostGroupId: String,
        toUserId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        position: String,
        paramsProvider: ParamsProvider?,
        eventExtra: String?,
        authorOpenId: String,
        previousPage: String,
        groupSource: String,
    ) {
        return eventReportDomain.reportEnterPersonalDetail(
            enterFrom,
            enterMethod,
            groupId,
            hostGroupId,
            toUserId,
            imprId,
            logPb,
            isPlaylistCollected,
            position,
            isFirstVideo,
            paramsProvider,
            eventExtra,
            authorOpenId,
            previousPage,
            groupSource,
        )
    }

    /**
     * Inserts isFirstVideo after position and passes paramsProvider last, as the personal-detail
     * report does.
     */
    override fun reportEnterPersonalFavorite(
        enterFrom: String,
        enterMethod: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        position: String,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportEnterPersonalFavorite(
            enterFrom,
            enterMethod,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            position,
            isFirstVideo,
            paramsProvider,
        )
    }

    /**
     * enterFrom may be null here and is passed on without a fallback.
     */
    override fun reportExitToastShow(enterFrom: String?) {
        return eventReportDomain.reportExitToastShow(enterFrom)
    }

    /**
     * The two Long values pass straight through, duration first.
     */
    override fun reportExitVideoProjection(duration: Long, activitySize: Long) {
        return eventReportDomain.reportExitVideoProjection(duration, activitySize)
    }

    /**
     * Forwards playType last. The group ids come before authorOpenId, matching
     * reportCancelFavorite.
     */
    override fun reportFavorite(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        authorOpenId: String,
        imprId: String,
        playType: String
    ) {
        return eventReportDomain.reportFavorite(enterFrom, groupId, hostGroupId, authorOpenId, imprId, playType)
    }

    /**
     * Uses the same order as reportCancelFavouriteCompilation, with the compilation id last.
     */
    override fun reportFavouriteCompilation(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        compilationId: String
    ) {
        return eventReportDomain.reportFavouriteCompilation(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            compilationId
        )
    }

    /**
     * launch_from comes third here but second in reportFavouriteNoticeShow. Each call follows its
     * own method's parameter order.
     */
    override fun reportFavouriteNoticeClick(
        enterFrom: String,
        authorOpenId: String,
        launch_from: String,
        groupId: String,
        imprId: String,
        hostGroupId: String
    ) {
        return eventReportDomain.reportFavouriteNoticeClick(
            enterFrom,
            authorOpenId,
            launch_from,
            groupId,
            imprId,
            hostGroupId
        )
    }

    /**
     * Forwards in declared order, with impression id ahead of author and hostGroupId last.
     */
    override fun reportFavouriteNoticeShow(
        enterFrom: String,
        launch_from: String,
        groupId: String,
        imprId: String,
        authorOpenId: String,
        hostGroupId: String
    ) {
        return eventReportDomain.reportFavouriteNoticeShow(
            enterFrom,
            launch_from,
            groupId,
            imprId,
            authorOpenId,
            hostGroupId
        )
    }

    /**
     * Forwards the timing, code, scene and loading type with the caller's provider. costTime is a
     * Long.
     */
    override fun reportFeedManualLoadingResult(
        costTime: Long,
        code: Int,
        scene: String,
        loadingType: String,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportFeedManualLoadingResult(
            costTime,
            code,
            scene,
            loadingType,
            paramsProvider,
        )
    }

    /**
     * Has the same shape as the slide-down report: isFirstVideo is inserted after imprId, and
     * authorOpenId stays last.
     */
    override fun reportFeedPageSlideUp(
        enterFrom: String,
        fromGroupId: String,
        toGroupId: String,
        imprId: String,
        paramsProvider: ParamsProvider?,
        previousPage: String,
        groupSource: String,
        authorOpenId: String,
    ) {
        return eventReportDomain.reportFeedPageSlideUp(enterFrom, fromGroupId, toGroupId, imprId, isFirstVideo, paramsProvider, previousPage, groupSource, authorOpenId)
    }

    /**
     * Inserts isFirstVideo between followType and isMe. The remaining arguments, ending with the
     * nullable eventExtra, keep this method's order.
     */
    override fun reportFollow(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        followType: String,
        isMe: Boolean,
        paramsProvider: ParamsProvider?,
        previousPage: String,
        groupSource: String,
        eventExtra: String?,
    ) {
        return eventReportDomain.reportFollow(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            followType,
            isFirstVideo,
            isMe,
            paramsProvider,
            previousPage,
            groupSource,
            eventExtra,
        )
    }

    /**
     * Puts isFirstVideo between followType and isMe, as reportFollow does. authorOpenId sits after
     * paramsProvider in both this method and the domain call.
     */
    override fun reportFollowCancel(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        followType: String,
        isMe: Boolean,
        paramsProvider: ParamsProvider?,
        authorOpenId: String,
        previousPage: String,
        groupSource: String,
        eventExtra: String?,
    ) {
        return eventReportDomain.reportFollowCancel(
            enterFrom,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            followType,
            isFirstVideo,
            isMe,
            paramsProvider,
            authorOpenId,
            previousPage,
            groupSource,
            eventExtra,
        )
    }

    /**
     * Inserts isFirstVideo after followType. There is no isMe flag, unlike the follow and unfollow
     * reports.
     */
    override fun reportFollowShow(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        followType: String,
        paramsProvider: ParamsProvider?,
        previousPage: String,
        groupSource: String,
        eventExtra: String?,
    ) {
        return eventReportDomain.reportFollowShow(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            followType,
            isFirstVideo,
            paramsProvider,
            previousPage,
            groupSource,
            eventExtra,
        )
    }

    /**
     * Adds no first-video flag. isAutoPlay and isMe pass through ahead of paramsProvider.
     */
    override fun reportGoDetailPageStart(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isAutoPlay: Boolean,
        isMe: Boolean,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportGoDetailPageStart(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isAutoPlay,
            isMe,
            paramsProvider,
        )
    }

    /**
     * Forwards all fourteen values in order. component_pos and list_index are Ints, and eventExtra
     * may be null.
     */
    override fun reportGuideComponentClick(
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
        component_pos: Int,
        list_index: Int,
        click_area: String,
        eventExtra: String?,
    ) {
        return eventReportDomain.reportGuideComponentClick(
            enterFrom,
            authorOpenId,
            groupId,
            imprId,
            logPb,
            group_source,
            previous_page,
            from_group_id,
            component_type,
            content_id,
            component_pos,
            list_index,
            click_area,
            eventExtra,
        )
    }

    /**
     * Uses the same arguments as the guide component click report without click_area.
     */
    override fun reportGuideComponentShow(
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
        component_pos: Int,
        list_index: Int,
        eventExtra: String?,
    ) {
        return eventReportDomain.reportGuideComponentShow(
            enterFrom,
            authorOpenId,
            groupId,
            imprId,
            logPb,
            group_source,
            previous_page,
            from_group_id,
            component_type,
            content_id,
            component_pos,
            list_index,
            eventExtra,
        )
    }

    /**
     * The four history methods share reportPlayHistoryEvent and differ only in the fixed event
     * name, which is either anchor or mask, combined with either click or show. The other seven
     * arguments go through in the same order in each.
     */
    override fun reportHistoryAnchorClick(
        enterFrom: String,
        enterMethod: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        toUserId: String,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportPlayHistoryEvent(
            "play_history_anchor_click",
            enterFrom,
            enterMethod,
            authorOpenId,
            groupId,
            hostGroupId,
            toUserId,
            paramsProvider,
        )
    }

    /**
     * Fixes the name play_history_anchor_show and otherwise matches the anchor click report.
     */
    override fun reportHistoryAnchorShow(
        enterFrom: String,
        enterMethod: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        toUserId: String,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportPlayHistoryEvent(
            "play_history_anchor_show",
            enterFrom,
            enterMethod,
            authorOpenId,
            groupId,
            hostGroupId,
            toUserId,
            paramsProvider,
        )
    }

    /**
     * Fixes the name play_history_mask_click and forwards the same seven arguments.
     */
    override fun reportHistoryMaskClick(
        enterFrom: String,
        enterMethod: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        toUserId: String,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportPlayHistoryEvent(
            "play_history_mask_click",
            enterFrom,
            enterMethod,
            authorOpenId,
            groupId,
            hostGroupId,
            toUserId,
            paramsProvider,
        )
    }

    /**
     * Fixes the name play_history_mask_show and forwards the same seven arguments.
     */
    override fun reportHistoryMaskShow(
        enterFrom: String,
        enterMethod: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        toUserId: String,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportPlayHistoryEvent(
            "play_history_mask_show",
            enterFrom,
            enterMethod,
            authorOpenId,
            groupId,
            hostGroupId,
            toUserId,
            paramsProvider,
        )
    }

    /**
     * Forwards the tab name and its Int index.
     */
    override fun reportHomepageTabClick(currentTab: String, tab_index: Int) {
        return eventReportDomain.reportHomepageTabClick(currentTab, tab_index)
    }

    /**
     * Forwards the event name and string map as given.
     */
    override fun reportHostEvent(event: String, param: Map<String, String>) {
        return eventReportDomain.reportHostEvent(event, param)
    }

    /**
     * Forwards the jump values in declared order, with launch_from second.
     */
    override fun reportJumpToDouyin(
        enterFrom: String,
        launch_from: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String
    ) {
        eventReportDomain.reportJumpToDouyin(enterFrom, launch_from, authorOpenId, groupId, hostGroupId)
    }

    /**
     * The positional call reorders arguments: playType moves up to fifth after imprId,
     * isFirstVideo goes after position, and paramsProvider goes last. Keep this order if either
     * signature changes, because several neighbouring parameters are Strings and a swap would
     * still compile.
     */
    override fun reportLike(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        position: String,
        isPlaylistCollected: Boolean,
        isPlaylistPart: Boolean,
        paramsProvider: ParamsProvider?,
        postLikeExtra: String?,
        authorOpenId: String,
        previousPage: String,
        groupSource: String,
        playType: String,
    ) {
        return eventReportDomain.reportLike(
            enterFrom,
            groupId,
            hostGroupId,
            imprId,
            playType,
            logPb,
            isPlaylistCollected,
            position,
            isFirstVideo,
            isPlaylistPart,
            postLikeExtra,
            authorOpenId,
            previousPage,
            groupSource,
            paramsProvider,
        )
    }

    /**
     * Applies the same reordering as reportLike. Since there is no position argument, isFirstVideo
     * follows isPlaylistCollected.
     */
    override fun reportLikeCancel(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        isPlaylistPart: Boolean,
        paramsProvider: ParamsProvider?,
        postLikeExtra: String?,
        authorOpenId: String,
        previousPage: String,
        groupSource: String,
        playType: String,
    ) {
        return eventReportDomain.reportLikeCancel(
            enterFrom,
            groupId,
            hostGroupId,
            imprId,
            playType,
            logPb,
            isPlaylistCollected,
            isFirstVideo,
            isPlaylistPart,
            postLikeExtra,
            authorOpenId,
            previousPage,
            groupSource,
            paramsProvider,
        )
    }

    /**
     * Forwards both sets of entry values, the plain ones and the ao-prefixed ones, followed by the
     * room and anchor identifiers, all in declared order.
     */
    override fun reportLiveSDKLiveShow(
        enterFromMerge: String,
        enterMethod: String,
        actionType: String,
        aoEnterFromMerge: String,
        aoEnterMethod: String,
        aoActionType: String,
        anchorId: String,
        roomId: String,
        fromRoomId: String,
        requestId: String,
        anchorAid: String,
        xgUid: String,
        videoSource: String,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportLiveSDKLiveShow(
            enterFromMerge,
            enterMethod,
            actionType,
            aoEnterFromMerge,
            aoEnterMethod,
            aoActionType,
            anchorId,
            roomId,
            fromRoomId,
            requestId,
            anchorAid,
            xgUid,
            videoSource,
            paramsProvider,
        )
    }

    /**
     * Routes to the domain's reportLiveWindowDuration. durationMs is a Long placed just before
     * paramsProvider.
     */
    override fun reportLiveSDKLiveWindowDuration(
        enterFromMerge: String,
        enterMethod: String,
        actionType: String,
        anchorId: String,
        roomId: String,
        requestId: String,
        anchorAid: String,
        xgUid: String,
        videoSource: String,
        durationMs: Long,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportLiveWindowDuration(
            enterFromMerge,
            enterMethod,
            actionType,
            anchorId,
            roomId,
            requestId,
            anchorAid,
            xgUid,
            videoSource,
            durationMs,
            paramsProvider,
        )
    }

    /**
     * Forwards the live play values unchanged. fromRoomId sits between roomId and requestId,
     * matching the live show report.
     */
    override fun reportLiveSDKRecLivePlay(
        enterFromMerge: String,
        enterMethod: String,
        actionType: String,
        anchorId: String,
        roomId: String,
        fromRoomId: String,
        requestId: String,
        anchorAid: String,
        xgUid: String,
        videoSource: String,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportLiveSDKRecLivePlay(
            enterFromMerge,
            enterMethod,
            actionType,
            anchorId,
            roomId,
            fromRoomId,
            requestId,
            anchorAid,
            xgUid,
            videoSource,
            paramsProvider,
        )
    }

    /**
     * Forwards the playlet cover values in declared order. seriesId and seriesCount are Ints.
     */
    override fun reportLockeCoverShow(
        authorOpenid: String,
        episodeId: String,
        playletId: String,
        playletName: String,
        enterFrom: String,
        seriesId: Int,
        seriesCount: Int,
        enterMethod: String,
        payType: String
    ) {
        return eventReportDomain.reportLockeCoverShow(
            authorOpenid,
            episodeId,
            playletId,
            playletName,
            enterFrom,
            seriesId,
            seriesCount,
            enterMethod,
            payType
        )
    }

    /**
     * Passes the from and to Float values last. eventExtra may be null.
     */
    override fun reportLongPress(
        authorOpenId: String,
        enterFrom: String,
        groupId: String,
        imprId: String,
        eventExtra: String?,
        fromValue: Float,
        toValue: Float,
    ) {
        return eventReportDomain.reportLongPress(
            authorOpenId,
            enterFrom,
            groupId,
            imprId,
            eventExtra,
            fromValue,
            toValue,
        )
    }

    /**
     * Forwards the slide values unchanged, with no first-video flag.
     */
    override fun reportMultiPhotoSlide(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        enterMethod: String,
        slideDirection: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        isPlaylistPart: Boolean
    ) {
        return eventReportDomain.reportMultiPhotoSlide(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            enterMethod,
            slideDirection,
            imprId,
            logPb,
            isPlaylistCollected,
            isPlaylistPart
        )
    }

    /**
     * Forwards the author, group id, impression id, Float speed and Long duration in that order.
     */
    override fun reportMultiSpeedSwitch(
        authorId: String,
        groupId: String,
        imprId: String,
        speed: Float,
        duration: Long
    ) {
        return eventReportDomain.reportMultiSpeedSwitch(authorId, groupId, imprId, speed, duration)
    }

    /**
     * Forwards the reason, the button type and the provider unchanged.
     */
    override fun reportPlanBFollowPageClick(reson: String, buttonType: String, paramsProvider: ParamsProvider?) {
        return eventReportDomain.reportPlanBFollowPageClick(reson, buttonType, paramsProvider)
    }

    /**
     * Forwards the reason and the provider unchanged.
     */
    override fun reportPlanBFollowPageShow(reson: String, paramsProvider: ParamsProvider?) {
        return eventReportDomain.reportPlanBFollowPageShow(reson, paramsProvider)
    }

    /**
     * Inserts isFirstVideo after isPlaylistCollected. poiId may be null, and every other value
     * keeps this method's order through contentForm.
     */
    override fun reportPlayTime(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        duration: Long,
        imprId: String,
        fromGroupId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        isPlaylistPart: Boolean,
        poiId: String?,
        isPlaylistMixId: Boolean,
        playlist_length: Long,
        enterMethod: String,
        playType: String,
        paramsProvider: ParamsProvider?,
        previousPage: String,
        groupSource: String,
        authorOpenId: String,
        hostEnterFrom: String,
        enterType: String,
        video_sources: Int,
        contentForm: String,
    ) {
        eventReportDomain.reportPlayTime(
            enterFrom,
            groupId,
            hostGroupId,
            duration,
            imprId,
            fromGroupId,
            logPb,
            isPlaylistCollected,
            isFirstVideo,
            isPlaylistPart,
            poiId,
            isPlaylistMixId,
            playlist_length,
            enterMethod,
            playType,
            paramsProvider,
            previousPage,
            groupSource,
            authorOpenId,
            hostEnterFrom,
            enterType,
            video_sources,
            contentForm,
        )
    }

    /**
     * Forwards the series values in declared order. lastReportedIndex is a Long placed before
     * payType.
     */
    override fun reportPlayTimeSeries(
        authorOpenid: String,
        episodeId: String,
        playletId: String,
        playletName: String,
        enterFrom: String,
        playlet_total_num: Int,
        playlet_order_num: Int,
        paymentStatus: String,
        enterMethod: String,
        lastReportedIndex: Long,
        payType: String
    ) {
        eventReportDomain.reportPlayTimeSeries(
            authorOpenid, episodeId, playletId, playletName, enterFrom,
            playlet_total_num, playlet_order_num, paymentStatus, enterMethod, lastReportedIndex, payType)
    }

    /**
     * Forwards the six playlet list values unchanged. play_type is an Int.
     */
    override fun reportPlayletListShow(
        authorOpenid: String,
        playletId: String,
        playletName: String,
        play_type: Int,
        episodeTab: String,
        payType: String,
        ) {
        return eventReportDomain.reportPlayletListShow(authorOpenid, playletId, playletName, play_type, episodeTab, payType)
    }

    /**
     * Uses the same six arguments as the list show report, sent to the slide variant.
     */
    override fun reportPlayletSlide(
        authorOpenid: String,
        playletId: String,
        playletName: String,
        play_type: Int,
        episodeTab: String,
        payType: String,
    ) {
        return eventReportDomain.reportPlayletSlide(authorOpenid, playletId, playletName, play_type, episodeTab, payType)
    }

    /**
     * Forwards the button click values with the Int playlet_order_num before payType.
     */
    override fun reportPlayletVideoButtonClick(
        authorOpenid: String,
        playletId: String,
        playletName: String,
        enterFrom: String,
        playlet_order_num: Int,
        payType: String
    ) {
        return eventReportDomain.reportPlayletVideoButtonClick(
            authorOpenid,
            playletId,
            playletName,
            enterFrom,
            playlet_order_num,
            payType,
        )
    }

    /**
     * Forwards the episode click values in declared order, with both Int counters before
     * paymentStatus.
     */
    override fun reportPlayletVideoClick(
        authorOpenid: String,
        episodeId: String,
        playletId: String,
        playletName: String,
        playlet_order_num: Int,
        playlet_total_num: Int,
        paymentStatus: String,
        episodeTab: String,
        payType: String
    ) {
        return eventReportDomain.reportPlayletVideoClick(
            authorOpenid,
            episodeId,
            playletId,
            playletName,
            playlet_order_num,
            playlet_total_num,
            paymentStatus,
            episodeTab,
            payType,
        )
    }

    /**
     * Has the same shape as the episode click report without playlet_total_num.
     */
    override fun reportPlayletVideoShow(
        authorOpenid: String,
        episodeId: String,
        playletId: String,
        playletName: String,
        playlet_order_num: Int,
        paymentStatus: String,
        episodeTab: String,
        payType: String
    ) {
        return eventReportDomain.reportPlayletVideoShow(
            authorOpenid,
            episodeId,
            playletId,
            playletName,
            playlet_order_num,
            paymentStatus,
            episodeTab,
            payType,
        )
    }

    /**
     * Here poiId is non-null, unlike in reportPlayTime, while postExtra and exit_type may be null.
     */
    override fun reportPostPlayTime(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        duration: Long,
        imprId: String,
        fromGroupId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        position: String,
        isPlaylistPart: Boolean,
        poiId: String,
        isPlaylistMixId: Boolean,
        paramsProvider: ParamsProvider?,
        authorOpenId: String,
        previousPage: String,
        groupSource: String,
        postExtra: String?,
        exit_type: String?,
        groupDuration: String,
    ) {
        eventReportDomain.reportPostPlayTime(
            enterFrom,
            groupId,
            hostGroupId,
            duration,
            imprId,
            fromGroupId,
            logPb,
            isPlaylistCollected,
            position,
            false,
            isPlaylistPart,
            poiId,
            isPlaylistMixId,
            paramsProvider,
            authorOpenId,
            previousPage,
            groupSource,
            postExtra,
            groupDuration,
            exit_type,
        )
    }

    /**
     * Forwards every argument in its declared order and adds no first-video flag. postExtra and
     * playletInfoSecond may be null.
     */
    override fun reportPostVideoPlay(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        position: String,
        isPlaylistPart: Boolean,
        isPlaylistMixId: Boolean,
        poiId: String,
        isAutoPlay: Boolean,
        paramsProvider: ParamsProvider?,
        authorOpenId: String,
        previousPage: String,
        groupSource: String,
        postExtra: String?,
        playletInfoSecond: String?,
    ) {
        return eventReportDomain.reportPostVideoPlay(
            enterFrom,
            groupId,
            hostGroupId,
            imprId,
            fromGroupId,
            logPb,
            isPlaylistCollected,
            position,
            isPlaylistPart,
            isPlaylistMixId,
            poiId,
            isAutoPlay,
            paramsProvider,
            authorOpenId,
            previousPage,
            groupSource,
            postExtra,
            playletInfoSecond,
        )
    }

    /**
     * Reuses reportProductClickEvent under the name product_entrance_click. This path fills the
     * enterFrom slot and passes null for the four slots that reportClickProduct fills with
     * sourcePage, clickArea, pageName and newSourceType, followed by isFirstVideo.
     */
    override fun reportProductEntranceClick(
        eventOriginFeature: String,
        requestId: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        productIndex: Int,
        productId: String,
        logExtra: String,
        cid: String,
        commodityId: String,
        commodityType: Int,
        ecomGroupType: String,
        enterFrom: String,
        ecomEntranceForm: String,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportProductClickEvent(
            "product_entrance_click",
            eventOriginFeature,
            requestId,
            authorOpenId,
            groupId,
            hostGroupId,
            productIndex,
            productId,
            logExtra,
            cid,
            commodityId,
            commodityType,
            ecomGroupType,
            enterFrom,
            ecomEntranceForm,
            null,
            null,
            null,
            null,
            isFirstVideo,
            null,
            )
    }

    /**
     * Two nulls follow ecomEntranceForm, and then the named arguments isFirst and
     * paramsProviderFromHost skip ahead. The slot that reportShowProduct fills with sourcePage is
     * left to the domain's default, while enterFrom takes the fourteenth position.
     */
    override fun reportProductEntranceShow(
        eventOriginFeature: String,
        requestId: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        productIndex: Int,
        productId: String,
        logExtra: String,
        cid: String,
        commodityId: String,
        commodityType: Int,
        ecomGroupType: String,
        enterFrom: String,
        ecomEntranceForm: String,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportProductShowEvent(
            "product_entrance_show",
            eventOriginFeature,
            requestId,
            authorOpenId,
            groupId,
            hostGroupId,
            productIndex,
            productId,
            logExtra,
            cid,
            commodityId,
            commodityType,
            ecomGroupType,
            enterFrom,
            ecomEntranceForm,
            null,
            null,
            isFirst = isFirstVideo,
            paramsProviderFromHost = paramsProvider,
        )
    }

    /**
     * Forwards the first-load result values in declared order. costTime is a Long, and flowCount
     * is an Int.
     */
    override fun reportRecommendFeedFirstBrushResult(
        isSuccess: Boolean,
        errorCode: Int,
        enterAid: String,
        enterLiveRoomId: String,
        costTime: Long,
        flowCount: Int,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportRecommendFeedFirstBrushResult(
            isSuccess,
            errorCode,
            enterAid,
            enterLiveRoomId,
            costTime,
            flowCount,
            paramsProvider,
        )
    }

    /**
     * Inserts isFirstVideo after isPlaylistCollected, puts postReportExtra, groupSource and
     * previousPage before paramsProvider, and passes paramsProvider last.
     */
    override fun reportReport(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        enterMethod: String,
        paramsProvider: ParamsProvider?,
        postReportExtra: String?,
        groupSource: String,
        previousPage: String,
    ) {
        return eventReportDomain.reportReport(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            isFirstVideo,
            enterMethod,
            postReportExtra,
            groupSource,
            previousPage,
            paramsProvider,
        )
    }

    /**
     * Forwards the code and message unchanged.
     */
    override fun reportSDKError(code: Int, errorMsg: String) {
        return eventReportDomain.reportSDKError(code, errorMsg)
    }

    /**
     * Has no arguments, and the domain supplies everything this event carries.
     */
    override fun reportSDKInitSuccess() {
        eventReportDomain.reportSDKInitSuccess()
    }

    /**
     * Has no arguments, as the init success report does.
     */
    override fun reportSDKOpen() {
        eventReportDomain.reportSDKOpen()
    }

    /**
     * Forwards the click type string only.
     */
    override fun reportScreenClearClick(click_type: String) {
        return eventReportDomain.reportScreenClearClick(click_type)
    }

    /**
     * Forwards the share values unchanged, with sharePlatform between isPlaylistCollected and
     * isPlaylistPart.
     */
    override fun reportShareVideo(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        sharePlatform: String,
        isPlaylistPart: Boolean,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportShareVideo(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            sharePlatform,
            isPlaylistPart,
            paramsProvider,
        )
    }

    /**
     * Fixes the name show_product. The enterFrom slot stays null, and pageName, newSourceType and
     * sourcePage follow ecomEntranceForm in that order, which differs from reportClickProduct's
     * order.
     */
    override fun reportShowProduct(
        eventOriginFeature: String,
        requestId: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        productIndex: Int,
        productId: String,
        logExtra: String,
        cid: String,
        commodityId: String,
        commodityType: Int,
        ecomGroupType: String,
        sourcePage: String,
        ecomEntranceForm: String,
        pageName: String,
        newSourceType: String,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportProductShowEvent(
            "show_product",
            eventOriginFeature,
            requestId,
            authorOpenId,
            groupId,
            hostGroupId,
            productIndex,
            productId,
            logExtra,
            cid,
            commodityId,
            commodityType,
            ecomGroupType,
            null,
            ecomEntranceForm,
            pageName,
            newSourceType,
            sourcePage,
            isFirstVideo,
            null,
        )
    }

    /**
     * Uses the same eight store values as reportClickStoreEntrance, sent to the show variant.
     */
    override fun reportShowStoreEntrance(
        eventOriginFeature: String,
        storeType: String,
        entranceLocation: String,
        storeSourcePage: String,
        storeGroupType: String,
        storeSourceMethod: String,
        authorOpenId: String,
        shopId: String,
    ) {
        return eventReportDomain.reportShowStoreEntrance(
            eventOriginFeature,
            storeType,
            entranceLocation,
            storeSourcePage,
            storeGroupType,
            storeSourceMethod,
            authorOpenId,
            shopId,
        )
    }

    /**
     * Forwards only the entry point.
     */
    override fun reportSkylightClose(enterFrom: String) {
        return eventReportDomain.reportSkylightClose(enterFrom)
    }

    /**
     * Forwards the entry point, the method and the Int type.
     */
    override fun reportSkylightOpen(enterFrom: String, enterMethod: String, type: Int) {
        return eventReportDomain.reportSkylightOpen(enterFrom, enterMethod, type)
    }

    /**
     * Inserts isFirstVideo after isPlaylistCollected. The Float speed and Long duration follow
     * speedPosition.
     */
    override fun reportSpeedModePlayTime(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        enterMethod: String,
        speedMethod: String,
        speedPosition: String,
        speed: Float,
        duration: Long,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportSpeedModePlayTime(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            isFirstVideo,
            enterMethod,
            speedMethod,
            speedPosition,
            speed,
            duration,
            paramsProvider,
        )
    }

    /**
     * Forwards the entry point, the Int flow count, the loading flag and the provider unchanged.
     */
    override fun reportStartFetchFeedInterface(enterFrom: String, flowCount: Int, loading: Boolean, paramsProvider: ParamsProvider?) {
        return eventReportDomain.reportStartFetchFeedInterface(enterFrom, flowCount, loading, paramsProvider)
    }

    /**
     * Inserts isFirstVideo between groupIdFIrst and flowCount. paramsProvider stays last.
     */
    override fun reportStayPageLinkResult(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        duration: Long,
        errorCode: Int,
        groupIdFIrst: String,
        flowCount: Int,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportStayPageLinkResult(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            duration,
            errorCode,
            groupIdFIrst,
            isFirstVideo,
            flowCount,
            paramsProvider,
        )
    }

    /**
     * Adds no first-video flag. pageIndex may be null and is forwarded without a fallback.
     */
    override fun reportStayPageResult(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        duration: Long,
        totalDuration: Long,
        isMe: Boolean,
        pageIndex: Int?,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportStayPageResult(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isPlaylistCollected,
            duration,
            totalDuration,
            isMe,
            pageIndex,
            paramsProvider,
        )
    }

    /**
     * Forwards the success flag and the reason text.
     */
    override fun reportSwitchDisplayResult(isSuccess: Boolean, reason: String) {
        return eventReportDomain.reportSwitchDisplayResult(isSuccess, reason)
    }

    /**
     * Forwards the teen like values in declared order, with fromGroupId last.
     */
    override fun reportTeenLike(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String
    ) {
        eventReportDomain.reportTeenLike(enterFrom, authorOpenId, groupId, hostGroupId, imprId, fromGroupId)
    }

    /**
     * Uses the same six arguments as reportTeenLike, sent to the cancel variant.
     */
    override fun reportTeenLikeCancel(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String
    ) {
        eventReportDomain.reportTeenLikeCancel(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            fromGroupId
        )
    }

    /**
     * Places the Long duration between imprId and fromGroupId, and places isAutoPlay last.
     */
    override fun reportTeenPlayTime(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        duration: Long,
        fromGroupId: String,
        isAutoPlay: Boolean
    ) {
        eventReportDomain.reportTeenPlayTime(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            duration,
            fromGroupId,
            isAutoPlay
        )
    }

    /**
     * Forwards the same identifiers as the teen play report, without duration.
     */
    override fun reportTeenVideoPlayFinish(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String,
        isAutoPlay: Boolean
    ) {
        eventReportDomain.reportTeenVideoPlayFinish(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            fromGroupId,
            isAutoPlay
        )
    }

    /**
     * Uses the same seven arguments as the teen finish report, sent to the play variant.
     */
    override fun reportTeenagerVideoPlay(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String,
        isAutoPlay: Boolean
    ) {
        eventReportDomain.reportTeenagerVideoPlay(
            enterFrom,
            authorOpenId,
            groupId,
            hostGroupId,
            imprId,
            fromGroupId,
            isAutoPlay
        )
    }

    /**
     * Forwards the top bar values unchanged, with function_name last.
     */
    override fun reportTopBarClick(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        imprId: String,
        logPb: String,
        group_source: String,
        previous_page: String,
        function_name: String,
    ) {
        return eventReportDomain.reportTopBarClick(
            enterFrom,
            authorOpenId,
            groupId,
            imprId,
            logPb,
            group_source,
            previous_page,
            function_name,
        )
    }

    /**
     * Uses the same arguments as the top bar click report, so show and click events receive
     * matching values.
     */
    override fun reportTopBarShow(
        enterFrom: String,
        authorOpenId: String,
        groupId: String,
        imprId: String,
        logPb: String,
        group_source: String,
        previous_page: String,
        function_name: String,
    ) {
        return eventReportDomain.reportTopBarShow(
            enterFrom,
            authorOpenId,
            groupId,
            imprId,
            logPb,
            group_source,
            previous_page,
            function_name,
        )
    }

    /**
     * Forwards the author and the playlet id and name.
     */
    override fun reportUnlockInOrder(authorOpenid: String, playletId: String, playletName: String) {
        return eventReportDomain.reportUnlockInOrder(authorOpenid, playletId, playletName)
    }

    /**
     * Adds the status string after the playlet name.
     */
    override fun reportUnlockedResult(authorOpenid: String, playletId: String, playletName: String, status: String) {
        return eventReportDomain.reportUnlockedResult(authorOpenid, playletId, playletName, status)
    }

    /**
     * Forwards the card values with hostEnterFrom last.
     */
    override fun reportVideoCardClick(
        groupId: String,
        imprId: String,
        authorOpenId: String,
        eventPage: String,
        cardType: String,
        hostEnterFrom: String
    ) {
        return eventReportDomain.reportVideoCardClick(
            groupId,
            imprId,
            authorOpenId,
            eventPage,
            cardType,
            hostEnterFrom
        )
    }

    /**
     * Puts the Long duration first, ahead of the card identifiers.
     */
    override fun reportVideoCardDuration(
        duration: Long,
        groupId: String,
        imprId: String,
        authorOpenId: String,
        eventPage: String,
        cardType: String
    ) {
        return eventReportDomain.reportVideoCardDuration(
            duration,
            groupId,
            imprId,
            authorOpenId,
            eventPage,
            cardType
        )
    }

    /**
     * Forwards the five card identifiers without hostEnterFrom.
     */
    override fun reportVideoCardPlay(
        groupId: String,
        imprId: String,
        authorOpenId: String,
        eventPage: String,
        cardType: String
    ) {
        eventReportDomain.reportVideoCardPlay(groupId, imprId, authorOpenId, eventPage, cardType)
    }

    /**
     * Uses the same arguments as the card click report, sent to the show variant.
     */
    override fun reportVideoCardShow(
        groupId: String,
        imprId: String,
        authorOpenId: String,
        eventPage: String,
        cardType: String,
        hostEnterFrom: String
    ) {
        return eventReportDomain.reportVideoCardShow(
            groupId,
            imprId,
            authorOpenId,
            eventPage,
            cardType,
            hostEnterFrom
        )
    }

    /**
     * The nullable previousRate, endType, pageIndex and videoIndex reach the domain without
     * fallbacks, and no isFirstVideo is added. progress is a Double, and rate is a Float.
     */
    override fun reportVideoOver(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        position: String,
        progress: Double,
        rate: Float,
        duration: Long,
        previousRate: Float?,
        autoPlayStatus: Int,
        isAutoScreen: Boolean,
        isPlaylistMixId: Boolean,
        endType: Int?,
        pageIndex: Int?,
        videoIndex: Int?,
        paramsProvider: ParamsProvider?,
    ) {
        return eventReportDomain.reportVideoOver(
            enterFrom,
            groupId,
            hostGroupId,
            imprId,
            fromGroupId,
            logPb,
            isPlaylistCollected,
            position,
            progress,
            rate,
            duration,
            previousRate,
            autoPlayStatus,
            isAutoScreen,
            isPlaylistMixId,
            endType,
            pageIndex,
            videoIndex,
            paramsProvider,
        )
    }

    /**
     * Forwards all arguments in their declared order. Unlike reportPlayTime, no isFirstVideo is
     * inserted.
     */
    override fun reportVideoPlay(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String,
        logPb: String,
        isPlaylistCollected: Boolean,
        position: String,
        isPlaylistPart: Boolean,
        isPlaylistMixId: Boolean,
        isPlaylistChange: Boolean,
        poiId: String?,
        isAutoPlay: Boolean,
        isPreload: Boolean,
        enterMethod: String,
        playType: String,
        paramsProvider: ParamsProvider?,
        previousPage: String,
        groupSource: String,
        authorOpenId: String,
        hostEnterFrom: String,
        enterType: String,
        video_sources: Int,
        contentForm: String,
    ) {
        eventReportDomain.reportVideoPlay(
            enterFrom,
            groupId,
            hostGroupId,
            imprId,
            fromGroupId,
            logPb,
            isPlaylistCollected,
            position,
            isPlaylistPart,
            isPlaylistMixId,
            isPlaylistChange,
            poiId,
            isAutoPlay,
            isPreload,
            enterMethod,
            playType,
            paramsProvider,
            previousPage,
            groupSource,
            authorOpenId,
            hostEnterFrom,
            enterType,
            video_sources,
            contentForm,
        )
    }

    /**
     * Inserts isFirstVideo after fromGroupId. The rest keep this method's order through
     * contentForm.
     */
    override fun reportVideoPlayFinish(
        enterFrom: String,
        groupId: String,
        hostGroupId: String,
        imprId: String,
        fromGroupId: String,
        isPlaylistPart: Boolean,
        isPlaylistMixId: Boolean,
        enterMethod: String,
        playType: String,
        paramsProvider: ParamsProvider?,
        authorOpenId: String,
        previousPage: String,
        groupSource: String,
        hostEnterFrom: String,
        enterType: String,
        video_sources: Int,
        contentForm: String,
    ) {
        eventReportDomain.reportVideoPlayFinish(
            enterFrom,
            groupId,
            hostGroupId,
            imprId,
            fromGroupId,
            isFirstVideo,
            isPlaylistPart,
            isPlaylistMixId,
            enterMethod,
            playType,
            paramsProvider,
            authorOpenId,
            previousPage,
            groupSource,
            hostEnterFrom,
            enterType,
            video_sources,
            contentForm,
        )
    }

    /**
     * Forwards the series finish values in declared order, with payType last.
     */
    override fun reportVideoPlayFinishForSeries(
        authorOpenid: String,
        episodeId: String,
        playletId: String,
        playletName: String,
        enterFrom: String,
        playlet_total_num: Int,
        playlet_order_num: Int,
        paymentStatus: String,
        enterMethod: String,
        payType: String
    ) {
        eventReportDomain.reportVideoPlayFinishForSeries(
            authorOpenid,
            episodeId,
            playletId,
            playletName,
            enterFrom,
            playlet_total_num,
            playlet_order_num,
            paymentStatus,
            enterMethod,
            payType,
        )
    }

    /**
     * Uses the same ten arguments as the series finish report, sent to the play variant.
     */
    override fun reportVideoPlayForSeries(
        authorOpenid: String,
        episodeId: String,
        playletId: String,
        playletName: String,
        enterFrom: String,
        playlet_total_num: Int,
        playlet_order_num: Int,
        paymentStatus: String,
        enterMethod: String,
        payType: String
    ) {
        eventReportDomain.reportVideoPlayForSeries(
            authorOpenid,
            episodeId,
            playletId,
            playletName,
            enterFrom,
            playlet_total_num,
            playlet_order_num,
            paymentStatus,
            enterMethod,
            payType,
        )
    }

    /**
     * Forwards the success flag and the reason unchanged.
     */
    override fun reportVideoProjectionResult(success: Boolean, reason: String) {
        return eventReportDomain.reportVideoProjectionResult(success, reason)
    }

    /**
     * Hands the provider to the domain's early-merge slot. A null provider is forwarded rather
     * than filtered here.
     */
    override fun setBusinessCommonParamsBeforeMerge(paramsProvider: ParamsProvider?) {
        return eventReportDomain.setCommonParamsMergeEarly(paramsProvider)
    }

    /**
     * Stores the late-merge provider on the domain. getBusinessCommonParamsMergeLate reads it
     * back.
     */
    override fun setBusinessCommonParamsMergeLateProvider(paramsProvider: ParamsProvider?) {
        eventReportDomain.setCommonBusinessMergeLate(paramsProvider)
    }

    /**
     * Wraps a fixed JSONObject in a provider. A null object, or one with no keys, is ignored and
     * leaves any earlier late-merge provider in place. The lambda captures the object itself, so
     * keys added to it later appear in events. For example, passing an empty object changes
     * nothing, while an object with one key replaces the provider.
     */
    override fun setBusinessCommonParamsMergeLateProvider(commonParams: JSONObject?) {
        if (commonParams != null && commonParams.length() > 0) {
            setBusinessCommonParamsMergeLateProvider(ParamsProvider {
                commonParams
            })
        }
    }

    /**
     * Changes only the scene id. The current aweme and isFirstVideo keep their previous values.
     */
    override fun setCurrentPageInfo(sceneId: String) {
        this.currentSceneId = sceneId
    }

    /**
     * Replaces all three page fields together. Passing a null aweme stops the business provider
     * from adding aweme-derived keys to later events.
     */
    override fun setCurrentPageInfo(sceneId: String, currentAwemeObj: Aweme?, isFirstVideo: Boolean) {
        this.currentSceneId = sceneId
        this.currentAwemeObj = currentAwemeObj
        this.isFirstVideo = isFirstVideo
    }

    /**
     * Only affects events sent while a current aweme is set, because addEntranceSceneId runs
     * inside that null check.
     */
    override fun setEnterFromSceneId(sceneId: String) {
        this.entranceSceneId = sceneId
    }

    /**
     * Copies the aweme's group source from its extra object into the group_source key, replacing
     * any value an extra provider wrote there.
     */
    private fun addGroupSource(aweme: Aweme, json: JSONObject) {
        json.put("group_source", aweme.extra.ao_group_source)
    }

    /**
     * Lets AwemeCollectionEventUtils decide which collection keys to write for this aweme.
     */
    private fun addHasCollection(aweme: Aweme, json: JSONObject) {
        AwemeCollectionEventUtils.writeJsonHasCollection(aweme, json)
    }

    /**
     * Lets AwemeVideoTypeForEventUtils write the video type key or keys for this aweme.
     */
    private fun addVideoTypeInner(aweme: Aweme, json: JSONObject) {
        AwemeVideoTypeForEventUtils.putAwemeType(aweme, json)
    }

    /**
     * Writes the service-level entranceSceneId rather than a value from the aweme. It is called
     * only when a current aweme exists, so events without one carry no entrance scene id from
     * here.
     */
    private fun addEntranceSceneId(aweme: Aweme, json: JSONObject) {
        AwemeCollectionEventUtils.writeJsonEntranceSceneId(entranceSceneId, json)
    }

    /**
     * Merges every extra provider's keys into the target in list order, so a later provider
     * overwrites an earlier one on the same key. For example, providers returning {"k":1} and then
     * {"k":2} leave k as 2. Each provider is queried again on every event.
     */
    private fun appendOtherParams(jsonObject: JSONObject) {
        otherParamsProviders.forEach {
            val paramsObj = it.getParams()
            val iterator = paramsObj.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                jsonObject.put(key, paramsObj.get(key))
            }
        }
    }

    /**
     * Serializes the whole log object to JSON text with the shared Gson instance. A null aweme or
     * a null logPb gives empty text instead, which the auth reports send as their log argument.
     */
    private fun getLogPb(aweme: Aweme?): String {
        if (aweme?.logPb == null) {
            return ""
        }
        return GsonHolder.gson.toJson(aweme.logPb)
    }
}
