/*
 * A short-lived activity turns an incoming deep-link URI into a launch of one AwemeOpen page and
 * then closes itself. onCreate initialises CubeAweme, sets the screen orientation, handles the
 * link and finishes, in that order, so the activity never shows UI of its own. The "page" query
 * parameter picks a branch; each branch fills a parameter object from other query parameters,
 * starts the matching AwemeOpen page and reports an "enter_page" event through CubeAppLogger.
 * onStop runs pending pre-draw callbacks when EnterTransitionCrashOptimizer has a context.
 */
package com.bytedance.auto.lite

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.core.ui.BaseActivity
import com.bytedance.auto.lite.infra.core.api.CubeAweme
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.applog.ThrowingConsumer
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.awemeopen.biz.carplay.aweme.AwemeOpen
import com.bytedance.awemeopen.biz.carplay.aweme.AwemeParams
import com.bytedance.awemeopen.biz.carplay.aweme.HotParams
import com.bytedance.awemeopen.biz.carplay.aweme.LongVideoCategoryParams
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

import org.json.JSONObject

class OpenAwemeSchemaActivity : BaseActivity() {

    companion object {
        const val TAG = "OpenAwemeSchemaActivity"
    }

    private fun handleAwemeDeepLink() {
        // Without a data URI nothing is launched or reported, but onCreate still finishes the
        // activity.
        val uri = intent.data ?: return
        CubeLogger.d(TAG, "handleAwemeDeepLink: $uri")
        val fromPageValue = uri.getQueryParameter("from")
        // A missing page means "main"; an unknown value matches no branch, so nothing opens and
        // nothing is reported.
        val page = uri.getQueryParameter("page") ?: "main"
        when (page) {
            "main", "detail" -> {
                val itemIdValue = uri.getQueryParameter("item_id")
                val itemIdsValue = uri.getQueryParameter("item_ids")
                // Only the exact string "true" enables the fixed list, so "TRUE" or "1" count as
                // false.
                val fixedListValue = uri.getQueryParameter("fixedList") == "true"
                val appParams = AwemeParams()
                if (itemIdsValue != null) {
                    // The value is decoded once more and split on '#', so a value of "1#2" gives
                    // the list ["1", "2"].
                    appParams.setAids(Uri.decode(itemIdsValue).split("#"))
                }
                // A single item_id is set only when item_ids is absent or empty, or when fixedList
                // is true. For example, item_id=5 with item_ids=1#2 and no fixedList passes only
                // the list.
                if (itemIdValue != null && (TextUtils.isEmpty(itemIdsValue) || fixedListValue)) {
                    appParams.setAid(itemIdValue)
                }
                if (fromPageValue != null) {
                    appParams.hostEnterFrom = fromPageValue
                }
                // An absent, empty or non-numeric position starts at 0.
                appParams.setPlayPosition(uri.getQueryParameter("position")?.toLongOrNull() ?: 0L)
                // A fixed list opens the selected page; any other value opens the home page.
                if (fixedListValue) {
                    AwemeOpen.startAwemeSelectedPage(this, appParams)
                } else {
                    AwemeOpen.startAwemeHomePage(this, appParams)
                }
                CubeAppLogger.report2("enter_page", ThrowingConsumer<JSONObject, Exception> {
                    it.put("page_name", "DouYinHome")
                    it.put("enter_from_page", "unknown")
                })
            }
            "profile" -> {
                val appParams = AwemeParams()
                // A missing item_id becomes an empty open id rather than null.
                appParams.setOpenId(uri.getQueryParameter("item_id") ?: "")
                AwemeOpen.startAwemeAuthorPage(this, appParams)
                CubeAppLogger.report2("enter_page", ThrowingConsumer<JSONObject, Exception> {
                    it.put("page_name", "DouYinAuthor")
                    it.put("enter_from_page", "unknown")
                })
            }
            "hot" -> {
                val hotParams = HotParams()
                if (fromPageValue != null) {
                    hotParams.hostEnterFrom = fromPageValue
                }
                val cardTypeValue = uri.getQueryParameter("card_type")
                val topicRankValue = uri.getQueryParameter("topic_rank")
                hotParams.setId(uri.getQueryParameter("hot_id"))
                // Every launch through this link forces an update of the hot page.
                hotParams.setForceUpdate(true)
                AwemeOpen.startAwemeHotPage(this, hotParams)
                CubeAppLogger.report2("enter_page", ThrowingConsumer<JSONObject, Exception> {
                    it.put("page_name", "DouYinHot")
                    // Unlike the other branches, this one reports the real "from" value, which is
                    // null when the parameter is absent.
                    it.put("enter_from_page", fromPageValue)
                })
                // The card click event is sent only when card_type is present and non-empty.
                if (!cardTypeValue.isNullOrEmpty()) {
                    CubeAppLogger.report2("car_card_click", ThrowingConsumer<JSONObject, Exception> {
                        it.put("card_type", cardTypeValue)
                        // The rank is added only if it parses as an Int that is zero or more. For
                        // example, "3" is kept, while "-1" and "abc" are left out.
                        topicRankValue?.toIntOrNull()?.let { topicRankInt ->
                            if (topicRankInt >= 0) {
                                it.put("topic_rank", topicRankInt)
                            }
                        }
                    })
                }
            }
            "listen" -> {
                val appParams = AwemeParams()
                if (fromPageValue != null) {
                    appParams.hostEnterFrom = fromPageValue
                }
                appParams.setScene(uri.getQueryParameter("scene"))
                AwemeOpen.startAwemeListenPage(this, appParams)
                CubeAppLogger.report2("enter_page", ThrowingConsumer<JSONObject, Exception> {
                    it.put("page_name", "DouYinListen")
                    it.put("enter_from_page", "unknown")
                })
            }
            "long_video_category" -> {
                val params = LongVideoCategoryParams()
                // This reads the same "from" parameter as fromPageValue, so it assigns
                // hostEnterFrom only when that parameter is present.
                uri.getQueryParameter("from")?.let {
                    params.hostEnterFrom = it
                }
                params.tagId = uri.getQueryParameter("item_id") ?: ""
                AwemeOpen.startAwemeLongVideoCategoryPage(this, params)
                CubeAppLogger.report2("enter_page", ThrowingConsumer<JSONObject, Exception> {
                    it.put("page_name", "DouYinLongVideoCategory")
                    it.put("enter_from_page", "unknown")
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CubeAweme is initialised before the link is handled, because each branch starts an
        // AwemeOpen page.
        CubeAweme.init()
        UiManager.setScreenOrientation(this)
        handleAwemeDeepLink()
        // finish() runs whether or not a page was launched, so the activity never stays on screen.
        finish()
    }

    override fun onStop() {
        super.onStop()
        // Flush pending pre-draw listeners to avoid enter transition crashes
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Any Throwable from dispatching pre-draw callbacks is ignored, so onStop always
                // completes normally.
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }
}
