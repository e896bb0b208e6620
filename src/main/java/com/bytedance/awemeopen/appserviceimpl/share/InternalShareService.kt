/*
 * Implements the share service: checking and showing the share panel, and the short-link and
 * command shares, go straight to one lazily built InternalShareDomain. The origin-link share is
 * answered locally from the Aweme's own share info. Both link methods first need a non-empty share
 * URL. Without one they report a RuntimeException failure through the callback and never reach the
 * domain.
 */
package com.bytedance.awemeopen.appserviceimpl.share

import android.app.Activity
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.share.CommandShareResult
import com.bytedance.awemeopen.bizmodels.share.IShareHelper
import com.bytedance.awemeopen.bizmodels.share.ShareChannel
import com.bytedance.awemeopen.bizmodels.share.ShareResult
import com.bytedance.awemeopen.bizmodels.share.ShortLinkShareResult
import com.bytedance.awemeopen.common.service.share.IShareService
import com.bytedance.awemeopen.domain.share.InternalShareDomain
import com.bytedance.awemeopen.infra.support.AoThrowableResult
import org.json.JSONObject

class InternalShareService : IShareService {

    /**
     * Built on first use, so creating the service does no domain work; each service instance owns
     * its own domain.
     */
    private val internalShareDomain by lazy {
        InternalShareDomain()
    }

    override fun isSharePanelAvailable(): Boolean {
        return internalShareDomain.isSharePanelAvailable()
    }

    override fun showSharePanel(
        activity: Activity,
        id: Long,
        shareTitle: String,
        shareDesc: String,
        shareUrl: String,
        shareIcon: String?,
        shareHelper: IShareHelper,
        jsonObject: JSONObject?,
        dismissCallback: (shareResult: ShareResult, channel: ShareChannel) -> Unit
    ) {
        // A pure pass-through; dismissCallback later receives the share result together with the
        // chosen channel.
        internalShareDomain.showSharePanel(
            activity,
            id,
            shareTitle,
            shareDesc,
            shareUrl,
            shareIcon,
            shareHelper,
            jsonObject,
            dismissCallback
        )
    }

    override fun getOriginLinkShare(
        aweme: Aweme,
        callback: (AoThrowableResult<IShareService.ShareInfo>) -> Unit
    ) {
        // A null shareInfo and an empty URL are treated alike: for example, shareUrl "" ends in a
        // failure without touching the domain.
        val shareUrl = aweme.shareInfo?.shareUrl
        if (shareUrl.isNullOrEmpty()) {
            callback.invoke(AoThrowableResult.failure(RuntimeException("shareUrl.isNullOrEmpty()")))
        } else {
            // Answered synchronously on the caller's thread. A missing description becomes an
            // empty string, while the URL is the checked one.
            callback.invoke(
                AoThrowableResult.success(
                    IShareService.ShareInfo(
                        aweme.shareInfo?.shareDesc ?: "",
                        shareUrl
                    )
                )
            )
        }
    }

    override fun getShortLinkShare(
        aweme: Aweme,
        callback: (AoThrowableResult<ShortLinkShareResult>) -> Unit
    ) {
        val shareUrl = aweme.shareInfo?.shareUrl
        if (shareUrl.isNullOrEmpty()) {
            callback.invoke(AoThrowableResult.failure(RuntimeException("shareUrl.isNullOrEmpty()")))
        } else {
            // Only a non-empty URL gets this far, and the domain reports the outcome through the
            // same callback.
            internalShareDomain.getShortLinkShare(shareUrl, callback)
        }
    }

    override fun getCommandShare(
        aid: String,
        callback: (AoThrowableResult<CommandShareResult>) -> Unit
    ) {
        // Unlike the link methods, aid is passed on without any check.
        internalShareDomain.getCommandShare(aid, callback)
    }
}
