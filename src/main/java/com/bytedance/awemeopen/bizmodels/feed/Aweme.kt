/*
 * Holds one feed item as parsed by Gson from JSON, along with local state that is marked
 * @Transient or left without a serialized name. Several getters parse JSON strings from other
 * fields the first time they are read and then cache the result: the anchor extra, misc_info and
 * item_expand_data. Custom accessors keep related state in step: setting anchorInfo clears the
 * cached anchor POI, setting isVr pushes the flag into the video's play addresses, and reading
 * cellRoom copies requestId into the room. clone and update copy only a chosen subset of fields
 * between instances.
 */
package com.bytedance.awemeopen.bizmodels.feed

import android.text.TextUtils
import com.bytedance.awemeopen.bizmodels.feed.anchor.Anchor
import com.bytedance.awemeopen.bizmodels.feed.anchor.AnchorCommonStruct
import com.bytedance.awemeopen.bizmodels.feed.anchor.AnchorInfo
import com.bytedance.awemeopen.bizmodels.feed.base.RequestIdSensitive
import com.bytedance.awemeopen.bizmodels.feed.live.LiveCellRoom
import com.bytedance.awemeopen.bizmodels.feed.longvideo.ChanFeedVideo
import com.bytedance.awemeopen.bizmodels.feed.mix.MixStruct
import com.bytedance.awemeopen.bizmodels.feed.poi.PoiPatchStruct
import com.bytedance.awemeopen.bizmodels.feed.poi.PoiStruct
import com.bytedance.awemeopen.bizmodels.feed.series.ContentChargeStruct
import com.bytedance.awemeopen.bizmodels.feed.series.EntertainmentProductStruct
import com.bytedance.awemeopen.bizmodels.feed.series.LVideoBriefStruct
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesInfo
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesPaidInfo
import com.bytedance.awemeopen.bizmodels.feed.share.ShareInfo
import com.bytedance.awemeopen.bizmodels.feed.shopping.card.ShoppingCardInfo
import com.bytedance.awemeopen.bizmodels.feed.shopping.cpscard.CpsShoppingCardInfo
import com.bytedance.awemeopen.bizmodels.feed.shopping.cpscard.ProductDetail
import com.bytedance.awemeopen.bizmodels.feed.video.TextExtraStruct
import com.bytedance.awemeopen.bizmodels.music.Music
import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.bizmodels.user.AwemeUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong

class Aweme : RequestIdSensitive, Cloneable {
    /**
     * Each instance, including every clone, takes the next value from a counter that starts at the
     * clock time when the class loads, so values differ even between items with the same aid.
     */
    var uniqueId = uniqueIdCreator.getAndIncrement()

    @SerializedName("create_time")
    var createTime: Long = 0

    var autoDiggAnimStatus = 0
    var isAutoplay = false


    @SerializedName("aweme_id")
    var aid: String = ""

    @SerializedName("group_id")
    var groupId: String = ""

    @SerializedName("desc")
    var desc: String = ""

    @SerializedName("title")
    var title: String? = null

    @SerializedName("share_url")
    var shareUrl: String = ""

    @SerializedName("user_digg")
    var userDigg: Int = 0

    var logPb: LogPb? = null

    @SerializedName("statistics")
    var statistics: AwemeStatistics? = null

    @SerializedName("author")
    var author: User? = null

    @SerializedName("hybrid_label")
    var hybridLabels: List<AwemeHybridLabelModel>? = null

    @SerializedName("video_text")
    var textVideoLabels: List<AwemeTextLabelModel>? = null

    @SerializedName("music_display_mapping_title")
    var musicDisplayMappingTitle: String? = null

    @SerializedName("video")
    var video: Video? = null

    /**
     * While this is true, which is the default, poiStruct never returns the deserialized poi_info
     * field and answers only from anchorInfo.
     */
    var poiInfoFromAnchorInfo = true

    @SerializedName("poi_info")
    var poiStruct: PoiStruct? = null
        get() {
            // Prefer the POI parsed from an anchor of type 2 while enabled
            if (poiInfoFromAnchorInfo) {
                // A POI already parsed from the anchor is reused. A parse that produced null is
                // not cached, so it is attempted again on the next read.
                if (poiStructFromAnchorInfo != null) {
                    return poiStructFromAnchorInfo
                }
                if (anchorInfo != null) {
                    // Only an anchor of type 2 with a non-empty extra is parsed as a POI. Any
                    // other anchor, or a missing one, leaves the result null.
                    if (anchorInfo?.type != null &&
                        anchorInfo?.type == 2 &&
                        !anchorInfo?.extra.isNullOrEmpty()
                    ) {
                        try {
                            // Malformed JSON is caught and printed, and the getter then returns
                            // whatever was cached before, which is normally null.
                            poiStructFromAnchorInfo = Gson().fromJson(
                                anchorInfo?.extra,
                                PoiStruct::class.java
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                return poiStructFromAnchorInfo
            }
            // Reached only after poiInfoFromAnchorInfo has been set to false.
            return field
        }


    /**
     * Goes through the poiStruct getter, so with the default settings it checks the POI taken from
     * the anchor, which must have a poiId of at least one character.
     */
    fun hasValidPoi(): Boolean {
        return poiStruct != null && (poiStruct?.poiId?.length
            ?: 0) > 0
    }

    @SerializedName("cha_list")
    var challengeList: MutableList<Challenge>? = null

    @SerializedName("video_labels")
    var videoLabels: List<AwemeLabelModel>? = null

    @SerializedName("host_raw_data")
    var hostRawData: String? = null

    @SerializedName("aweme_control")
    var awemeControl: AwemeControl? = null

    @SerializedName("status")
    var status: AwemeStatus? = null

    @SerializedName("images")
    var images: MutableList<ImageUrlStruct>? = null

    @SerializedName("duration")
    var duration = 0

    @SerializedName("is_meteor")
    var isMeteor = 0

    @SerializedName("comment_permission_info")
    var commentPermissionInfo: AwemeCommentPermissionInfo? = null

    @SerializedName("share_info")
    var shareInfo: ShareInfo? = null

    @SerializedName("geofencing_regions")
    var geofencingRegions: List<String>? = null

    @SerializedName("can_play")
    var isCanPlay = true

    @SerializedName("is_story")
    var isStory = false

    @SerializedName("is_familiar")
    var isFamiliar = false

    @SerializedName("is_ads")
    var isAd = false

    @SerializedName("collect_stat")
    var collectStatus = 0

    @SerializedName("item_comment_settings")
    var commentSetting = 0

    @SerializedName("is_vr")
    var isVr = false
        set(value) {
            field = value
            // The flag is applied to both the H264 and H265 play address models of the current
            // video. A video assigned later does not receive it, and Gson writes the backing field
            // directly without running this setter.
            video?.let {
                setVr(it.playAddrH264, value)
                setVr(it.playAddrH265, value)
            }
        }

    private fun setVr(model: VideoUrlModel?, isVr: Boolean) {
        model?.isVr = isVr
    }

    @SerializedName("is_host")
    var isHostVideo = false

    @SerializedName("aweme_acl")
    var awemeACLShareInfo: AwemeACLShare? = null

    @SerializedName("anchor")
    var anchor: Anchor? = null

    @SerializedName("anchor_info")
    var anchorInfo: AnchorInfo? = null
        set(value) {
            // Clears the cached anchor POI so that the next poiStruct read parses the new anchor.
            // The shopping card caches further down are not cleared here.
            field = value
            poiStructFromAnchorInfo = null
        }

    @SerializedName("anchors")
    var anchors: List<AnchorCommonStruct>? = null

    private var poiStructFromAnchorInfo: PoiStruct? = null

    @SerializedName("cell_room")
    var cellRoom: LiveCellRoom? = null
        get() {
            // Every read stamps this item's current requestId onto the room, so the room follows
            // any later change to requestId.
            field?.requestId = requestId
            return field
        }
        private set

    @SerializedName("raw_ad_data")
    var rawAdData: String? = null

    @SerializedName("aweme_type")
    var awemeType = -1

    var awemePosition = -1

    @SerializedName("cmt_swt")
    var cmtSwt: Boolean = false

    @SerializedName("music")
    var music: Music? = null

    @SerializedName("mix_info")
    var mixInfo: MixStruct? = null

    @SerializedName("series_info")
    var seriesInfo: SeriesInfo? = null
        private set

    @SerializedName("extra")
    private var extraCache: Extra? = null


    val extra: Extra
        get() {
            // If the JSON has no extra, a default is built once and stored, so later reads return
            // the same object even if awemeType or the video change afterwards.
            return extraCache ?: generateDeaultExtra().also {
                extraCache = it
            }
        }

    private fun generateDeaultExtra(): Extra {
        // Group source: 473 for aweme type 68, 450 for landscape video, 449 otherwise
        val type = if (awemeType == 68) {
            473
        } else if ((video?.width ?: 0) > (video?.height ?: 0)) {
            450
        } else {
            449
        }
        return Extra().apply { ao_group_source = type }
    }

    @SerializedName("video_control")
    var videoControl: VideoControl? = null

    @SerializedName("misc_info")
    var uploadMiscInfoStructStr: String? = null

    @Transient
    private var cacheAvUploadMiscInfoStruct: AVUploadMiscInfoStruct? = null

    val uploadMiscInfoStruct: AVUploadMiscInfoStruct
        get() {
            // Built from the misc_info string on the first read and cached in a transient field.
            // Changing uploadMiscInfoStructStr afterwards has no effect on a struct that is
            // already cached.
            return cacheAvUploadMiscInfoStruct ?: AVUploadMiscInfoStruct.createStruct(uploadMiscInfoStructStr).also {
                cacheAvUploadMiscInfoStruct = it
            }
        }


    val ocrLocation: OcrLocation
        get() {
            return uploadMiscInfoStruct.ocrLocation
        }

    @SerializedName("user_profile")
    var userProfile: String? = null

    @SerializedName("text_extra")
    var textExtra: List<TextExtraStruct>? = null

    @SerializedName("chan_feed_video")
    var chanFeedVideo: ChanFeedVideo? = null

    @SerializedName("is_hash_tag")
    private var isHashTag = 0

    val reviewDetailUrl: String get() = status?.reviewDetailUrl ?: ""

    val videoDetailNotice: String get() = status?.reviewResult?.videoDetailNotice ?: ""

    val videoDetailNoticeBottom: String get() = status?.reviewResult?.videoDetailNoticeBottom ?: ""


    /**
     * These are the values that mConcatAndUploadState is compared against. The default field value
     * of 0 matches SUCCUSS, so isConcating, isUploading and isUploadFailure are all false until
     * setConcatAndUploadState is called.
     */
    interface ConcatAndUploadState {
        companion object {
            const val SUCCUSS = 0
            const val CONCATING = 1
            const val UPLOADING = 2
            const val FAILURE = 3
        }

    }

    @SerializedName("entertainment_product_info")
    var entertainmentProductInfo: EntertainmentProductStruct? = null
        private set

    @SerializedName("charge_info")
    var chargeInfo: ContentChargeStruct? = null
        private set

    @SerializedName("risk_infos")
    var awemeRiskModel: AwemeRiskModel? = null

    @SerializedName("poi_patch_info")
    var poiPatchStruct: PoiPatchStruct? = null

    @Transient
    var hasShowLeftComponent = false

    @SerializedName("desc_language")
    var descLanguage: String? = null
        private set

    @SerializedName("series_paid_info")
    var seriesPaidInfo: SeriesPaidInfo? = null
        private set

    @SerializedName("lvideo_brief")
    var lvideoBrief: LVideoBriefStruct? = null
        private set

    val isConcating: Boolean
        get() = mConcatAndUploadState == ConcatAndUploadState.CONCATING

    val isUploading: Boolean
        get() = mConcatAndUploadState == ConcatAndUploadState.UPLOADING

    val isUploadFailure: Boolean
        get() = mConcatAndUploadState == ConcatAndUploadState.FAILURE

    private var mConcatAndUploadState = 0

    /**
     * Commenting is off when any of three checks fails. For example, with cmtSwt false, canComment
     * unset in awemeControl and a permission status of 3, the result is false.
     */
    fun canComment(): Boolean {
        if (cmtSwt) {
            return false
        }
        // A null awemeControl, or one whose canComment is null, does not block comments. Only an
        // explicit false does.
        if (awemeControl != null && awemeControl?.canComment == false) {
            return false
        }
        return commentPermissionInfo == null || commentPermissionInfo?.commentPermissionStatus != 3
    }

    /**
     * A new Aweme is built, so the copy gets a new uniqueId. Any field not listed here keeps its
     * default, for example author, anchorInfo and music stay null.
     */
    override fun clone(): Aweme {
        return Aweme().apply {
            this.aid = this@Aweme.aid
            this.desc = this@Aweme.desc
            this.createTime = this@Aweme.createTime
            // The video, videoControl, label and region lists, risk model and ACL objects are
            // shared by reference. Only statistics and status are cloned.
            this.video = this@Aweme.video
            this.shareUrl = this@Aweme.shareUrl
            this.userDigg = this@Aweme.userDigg
            this.statistics = this@Aweme.statistics?.clone()
            this.status = this@Aweme.status?.clone()
            this.videoControl = this@Aweme.videoControl
            this.textVideoLabels = this@Aweme.textVideoLabels
            this.cmtSwt = this@Aweme.cmtSwt
            this.title = this@Aweme.title
            this.awemePosition = this@Aweme.awemePosition
            this.requestId = this@Aweme.requestId
            this.mConcatAndUploadState = this@Aweme.mConcatAndUploadState
            this.geofencingRegions = this@Aweme.geofencingRegions
            // Assigned after video, so the setter also writes the flag into the play address
            // models of the shared video object.
            this.isVr = this@Aweme.isVr
            this.collectStatus = this@Aweme.collectStatus
            this.isAd = this@Aweme.isAd
            this.awemeRiskModel = this@Aweme.awemeRiskModel
            this.commentSetting = this@Aweme.commentSetting
            this.awemeACLShareInfo = this@Aweme.awemeACLShareInfo
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is Aweme) {
            false
        } else {
            // Two items are equal only when both the aid and the like state match. A liked copy
            // and an unliked copy of the same item are therefore not equal.
            TextUtils.equals(aid, (other as Aweme?)?.aid) && userDigg == (other as Aweme?)?.userDigg
        }
    }

    /**
     * Uses aid alone. This stays consistent with equals, because equal items always share an aid.
     */
    override fun hashCode(): Int {
        return aid.hashCode()
    }

    override fun toString(): String {
        return "Aweme{aid='" + aid + "', desc='" + desc + "', createTime=" + createTime + ", video=" + video +
            ", shareUrl='" + shareUrl + "', userDigg=" + userDigg + ", statistics=" + statistics + ", status=" +
            status + ", cmtSwt=" + cmtSwt + "}"
    }

    @Transient
    private var mCpsShoppingCardInfo: CpsShoppingCardInfo? = null

    val cpsShoppingCardInfo: CpsShoppingCardInfo
        get() {
            // The result is cached even when it is an empty default, so the anchor is parsed at
            // most once for each instance.
            mCpsShoppingCardInfo?.let {
                return it
            }
            var info: CpsShoppingCardInfo? = null
            anchorInfo?.let {
                if (AwemeUtils.hasShoppingCardInfo(this)) {
                    try {
                        info = Gson().fromJson(it.extra, CpsShoppingCardInfo::class.java)
                        // The product detail arrives as a nested JSON string, and it is parsed in
                        // a second pass. If either parse fails, the partly filled info is still
                        // returned.
                        info?.productDetail = Gson().fromJson<ProductDetail>(info?.productDetailStringType, ProductDetail::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            // If there is no anchor, no shopping card, or a parse failure that left info null, an
            // empty CpsShoppingCardInfo is returned and cached.
            val result = info ?: CpsShoppingCardInfo()
            mCpsShoppingCardInfo = result
            return result
        }

    fun isLike(): Boolean {
        return userDigg == 1
    }

    fun setLike(isLike: Boolean) {
        userDigg = if (isLike) 1 else 0
    }

    fun isCollected(): Boolean {
        return collectStatus == 1
    }

    /**
     * Weak references let the garbage collector drop the rendered text. The getters below fall
     * back to the plain desc when that happens.
     */
    @Transient
    private var ellipsizeDesc: WeakReference<CharSequence>? = null

    @Transient
    private var processedDesc: WeakReference<CharSequence>? = null

    @Transient
    var ellipsizeTransDesc: CharSequence? = null
        get() = if (TextUtils.isEmpty(field)) {
            transDesc
        } else {
            field
        }

    @Transient
    var transDesc: CharSequence? = null


    @Transient
    var transDescLines = 0

    fun getEllipsizeDesc(): CharSequence {
        var result: CharSequence? = null
        // An empty cached value is treated the same as a missing one, so the result is never empty
        // unless desc itself is empty.
        result = ellipsizeDesc?.get()?.takeIf { it.isNotEmpty() }
        if (result == null) {
            result = desc
        }
        return result
    }

    fun getProcessedDesc(): CharSequence {
        var result: CharSequence? = null
        result = processedDesc?.get()?.takeIf { it.isNotEmpty() }
        if (result == null) {
            result = desc
        }
        return result
    }

    fun setProcessedDesc(desc: CharSequence) {
        // The processed text is kept only after an ellipsized text has been set at least once.
        // Passing null to setEllipsizeDesc turns this off and clears any earlier processed text.
        if (ellipsizeDesc == null) {
            processedDesc = null
            return
        }
        processedDesc = WeakReference(desc)
    }

    fun setEllipsizeDesc(desc: CharSequence?) {
        if (desc == null) {
            ellipsizeDesc = null
            return
        }
        ellipsizeDesc = WeakReference(desc)
    }

    /**
     * Copied into cellRoom on every read of that property, and copied by clone.
     */
    override var requestId: String? = null

    /**
     * Merges a fresher copy of the same item into this one. For aid, createTime and shareUrl, an
     * empty or zero incoming value keeps the current value.
     */
    fun update(newAweme: Aweme?) {
        if (newAweme == null) return
        aid = if (TextUtils.isEmpty(newAweme.aid)) aid else newAweme.aid
        desc = newAweme.desc ?: desc
        createTime = if (newAweme.createTime == 0L) createTime else newAweme.createTime
        shareUrl = if (TextUtils.isEmpty(newAweme.shareUrl)) shareUrl else newAweme.shareUrl
        // The like state is always overwritten, even when the incoming value is the default 0.
        userDigg = newAweme.userDigg

        // Replaced even when the incoming statistics are null, unlike status, video, videoControl,
        // title and regions, which keep the current value when the incoming one is null.
        statistics = newAweme.statistics
        status = newAweme.status ?: status

        video = newAweme.video ?: video

        isAd = newAweme.isAd
        awemeRiskModel = newAweme.awemeRiskModel
        commentSetting = newAweme.commentSetting
        textVideoLabels = newAweme.textVideoLabels
        cmtSwt = newAweme.cmtSwt
        videoControl = newAweme.videoControl ?: videoControl
        title = newAweme.title ?: title
        geofencingRegions = newAweme.geofencingRegions ?: geofencingRegions
        isCanPlay = newAweme.isCanPlay
        awemeACLShareInfo = newAweme.awemeACLShareInfo
    }

    fun shouldShowReviewStatus(): Boolean {
        return status?.shouldShowReviewStatus() ?: false
    }

    /**
     * Any integer is accepted. Only the ConcatAndUploadState values 1, 2 and 3 make one of the
     * state checks return true.
     */
    fun setConcatAndUploadState(state: Int) {
        mConcatAndUploadState = state
    }

    fun isDelete(): Boolean {
        return status?.isDelete() ?: false
    }

    fun isSeries(): Boolean {
        // A series info with a null or blank seriesId does not count as a series.
        return seriesInfo?.let { !it.seriesId.isNullOrBlank() } ?: false
    }

    fun isProhibited(): Boolean {
        return status?.isProhibited() ?: false
    }

    fun isProhibitedAndShouldTell(): Boolean {
        return status?.isProhibitedAndShouldTell() ?: false
    }

    fun getDownloadStatus(): Int {
        return status?.downloadStatus ?: 0
    }

    @Transient
    private var mItemExpandData: Map<Int, List<HostExpand>>? = null

    @SerializedName("item_expand_data")
    var itemExpandStr: String? = null

    var itemExpandData: Map<Int, List<HostExpand>>?
        get() {
            // Only a non-null result is cached. A null or unparsable itemExpandStr makes Gson run
            // again on every read.
            if (mItemExpandData != null) {
                return mItemExpandData
            }
            try {
                // A TypeToken keeps the generic Map<Int, List<HostExpand>> type at runtime, and
                // Gson converts the JSON object's keys to Int.
                mItemExpandData = Gson().fromJson(itemExpandStr, object : TypeToken<Map<Int, List<HostExpand>>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return mItemExpandData
        }
        set(map) {
            // Ignored: the data is always parsed from itemExpandStr
        }

    fun isMeteorItem(): Boolean {
        return isMeteor == 1
    }

    fun isHashTag(): Boolean {
        return isHashTag == 1
    }

    @Transient
    private var mShoppingCardInfos: ArrayList<ShoppingCardInfo>? = null

    val shoppingCardInfos: ArrayList<ShoppingCardInfo>
        get() {
            // After the first read, either a parsed list or an empty list is stored, so this
            // branch returns for every later read.
            if (mShoppingCardInfos != null) {
                return mShoppingCardInfos!!
            }
            anchorInfo?.let {
                if (AwemeUtils.hasShoppingCardInfo(this)) {
                    try {
                        // The same anchor extra that the CPS card getter reads as a single object
                        // is read here as a JSON array of cards.
                        mShoppingCardInfos = Gson().fromJson<ArrayList<ShoppingCardInfo>>(it.extra, object : TypeToken<ArrayList<ShoppingCardInfo>>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            if (mShoppingCardInfos == null) {
                mShoppingCardInfos = ArrayList()
            }
            return mShoppingCardInfos!!
        }

    companion object {
        /**
         * Shared by every instance. getAndIncrement is atomic, so items created on different
         * threads still get distinct ids.
         */
        val uniqueIdCreator = AtomicLong(System.currentTimeMillis())

        /**
         * Builds an item that carries only a timestamp, with an empty aid. Its hashCode matches
         * that of any other item whose aid is empty.
         */
        fun newDateSection(date: Long): Aweme {
            return Aweme().apply {
                aid = ""
                createTime = date
            }
        }
    }

    /**
     * Holds just the impr_id value read from JSON.
     */
    class ImprWrapper {
        @SerializedName("impr_id")
        var imprId: String? = null
    }
}
