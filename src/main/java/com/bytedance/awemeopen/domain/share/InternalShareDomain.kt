/*
 * Connects the app's share features to a share panel service and to the share repository. Network
 * lookups run on the IO pool, and their results are handed back on the UI thread. The panel gets
 * an adapter around the caller's IShareHelper. When the panel is dismissed, its outcome and
 * channel are translated back into the app's ShareResult and ShareChannel values.
 */
package com.bytedance.awemeopen.domain.share

import android.app.Activity

import com.bytedance.awemeopen.bizmodels.share.CommandShareResult
import com.bytedance.awemeopen.bizmodels.share.IShareHelper
import com.bytedance.awemeopen.bizmodels.share.ShareChannel
import com.bytedance.awemeopen.bizmodels.share.ShareResult
import com.bytedance.awemeopen.bizmodels.share.ShortLinkShareResult
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.support.AoThrowableResult
import com.bytedance.awemeopen.share.serviceapi.AoSharePanelService
import com.bytedance.awemeopen.share.serviceapi.AoShareChannel
import com.bytedance.awemeopen.share.serviceapi.AoShareInfo
import com.bytedance.awemeopen.share.serviceapi.AoShareResult
import com.bytedance.awemeopen.share.serviceapi.IAoShareHelper
import com.bytedance.bdp.bdpbase.manager.BdpManager

import org.json.JSONObject

internal class InternalShareDomain {

    /**
     * Looked up once per instance. It is null when BdpManager has no AoSharePanelService, and that
     * turns the panel methods below into silent no-ops.
     */
    private val service: AoSharePanelService? = BdpManager.getInst().getService(AoSharePanelService::class.java)

    fun getCommandShare(aid: String, callback: (AoThrowableResult<CommandShareResult>) -> Unit) {
        // The blocking repository call runs on the IO pool. Its result, success or failure alike,
        // is then posted to the UI thread, so the callback may touch views.
        AoPool.executeIO {
            val res = InternalShareRepository.getCommandShare(aid)
            AoPool.runOnUIThread {
                callback(res)
            }
        }
    }

    /**
     * Uses the same IO-then-UI hop as getCommandShare. Failures arrive as a failed
     * AoThrowableResult rather than as an exception.
     */
    fun getShortLinkShare(shareUrl: String, callback: (AoThrowableResult<ShortLinkShareResult>) -> Unit) {
        AoPool.executeIO {
            val res = InternalShareRepository.getShortLinkShare(shareUrl)
            AoPool.runOnUIThread {
                callback(res)
            }
        }
    }

    fun isSharePanelAvailable(): Boolean {
        // Without the service the panel is reported as unavailable instead of failing.
        val s = service ?: return false
        return s.isSharePanelAvailable()
    }

    fun showSharePanel(
            activity: Activity,
            id: Long,
            shareTitle: String,
            shareDesc: String,
            shareUrl: String,
            imageUrl: String?,
            shareHelper: IShareHelper,
            extra: JSONObject?,
            dismissCallback: (ShareResult, ShareChannel) -> Unit,
    ) {
        // With no service the call returns at once and dismissCallback is never invoked, so
        // callers should check isSharePanelAvailable first.
        val s = service ?: return

        // Adapts the caller's IShareHelper to the panel's IAoShareHelper. The command and
        // short-link requests hand the panel's callback straight through.
        val helper = object : IAoShareHelper {
            override fun getCommandShare(callback: (AoThrowableResult<String>) -> Unit) {
                shareHelper.getCommandShare(callback)
            }

            override fun getOriginLinkShare(callback: (AoThrowableResult<AoShareInfo>) -> Unit) {
                // The helper's result is converted with map into the AoShareInfo form the panel
                // expects.
                shareHelper.getOriginLinkShare {
                    callback(it.map { AoShareInfo(desc, url) })
                }
            }

            override fun getShortLinkShare(callback: (AoThrowableResult<String>) -> Unit) {
                shareHelper.getShortLinkShare(callback)
            }
        }

        s.showSharePanel(activity, id, shareTitle, shareDesc, shareUrl, imageUrl, helper, extra) { result, channel ->
            when (result) {
                // Each panel outcome is reported as the matching ShareResult.
                AoShareResult.Success, AoShareResult.Fail, AoShareResult.Cancel -> {
                    // Result and channel are translated one-to-one by name. For example,
                    // AoShareResult.Cancel with AoShareChannel.Copy reaches the caller as
                    // ShareResult.Cancel with ShareChannel.Copy.
                    dismissCallback(
                            when (result) {
                                AoShareResult.Success -> ShareResult.Success
                                AoShareResult.Fail -> ShareResult.Fail
                                AoShareResult.Cancel -> ShareResult.Cancel
                            },
                            when (channel) {
                                AoShareChannel.Wechat -> ShareChannel.Wechat
                                AoShareChannel.WechatTimeline -> ShareChannel.WechatTimeline
                                AoShareChannel.QQ -> ShareChannel.QQ
                                AoShareChannel.QQZone -> ShareChannel.QQZone
                                AoShareChannel.Weibo -> ShareChannel.Weibo
                                AoShareChannel.FeiShu -> ShareChannel.FeiShu
                                AoShareChannel.Copy -> ShareChannel.Copy
                                AoShareChannel.Cancel -> ShareChannel.Cancel
                            },
                    )
                }
            }
        }
    }
}
