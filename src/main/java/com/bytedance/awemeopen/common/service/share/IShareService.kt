/*
 * Declares the share contract: a panel availability check, panel display, and three asynchronous
 * lookups that deliver a command, a short link or an original link. None of the lookups returns a
 * value directly; each answer, success or failure, arrives wrapped in AoThrowableResult through
 * the result lambda.
 */
package com.bytedance.awemeopen.common.service.share

import android.app.Activity
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.share.CommandShareResult
import com.bytedance.awemeopen.bizmodels.share.IShareHelper
import com.bytedance.awemeopen.bizmodels.share.ShareChannel
import com.bytedance.awemeopen.bizmodels.share.ShareResult
import com.bytedance.awemeopen.bizmodels.share.ShortLinkShareResult
import com.bytedance.awemeopen.common.service.IAoService
import com.bytedance.awemeopen.infra.support.AoThrowableResult
import org.json.JSONObject

interface IShareService : IAoService {
    fun isSharePanelAvailable(): Boolean
    /**
     * The outcome and the chosen channel come back through the result lambda rather than as a
     * return value.
     */
    fun showSharePanel(
        context: Activity,
        shareChannelEnableMode: Long,
        sharePanelId: String,
        aid: String,
        templateIm: String,
        templateId: String?,
        callback: IShareHelper,
        iecParams: JSONObject?,
        result: (ShareResult, ShareChannel) -> Unit
    )

    /**
     * @returns 分享口令
     */
    fun getCommandShare(
        activityContent: String,
        result: (AoThrowableResult<CommandShareResult>) -> Unit
    )

    /**
     * @returns 分享短链
     */
    fun getShortLinkShare(
        aweme: Aweme,
        result: (AoThrowableResult<ShortLinkShareResult>) -> Unit
    )
    /**
     * @returns 分享原始链接
     */
    fun getOriginLinkShare(
        aweme: Aweme,
        result: (AoThrowableResult<ShareInfo>) -> Unit
    )
    /**
     * Description text and URL pair delivered by getOriginLinkShare.
     */
    data class ShareInfo(val desc: String, val url: String)
}
