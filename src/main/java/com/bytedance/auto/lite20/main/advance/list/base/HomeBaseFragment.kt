/*
 * Base for home-screen fragments that turns a card's schema into navigation. A schema whose path
 * is /aweme opens outside the app; any other schema becomes an in-app deep link. Internal links
 * carry report scene info and an enter_from_page parameter. Subclasses supply navCtrl and
 * pageName. pageName drives the log tag, the action name and the enter_from_page value. Navigation
 * errors are caught, reported and logged, so they do not reach callers.
 */
package com.bytedance.auto.lite20.main.advance.list.base

import android.net.Uri

import androidx.navigation.NavController

import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination
import com.bytedance.auto.lite.base.navigation.deepLinkNavigateTo
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.uishell.report.ReportSceneInfo
import com.bytedance.auto.lite20.uishell.report.appendToSchemaUri

import org.json.JSONObject

abstract class HomeBaseFragment : BaseFragment() {

    protected val tabCacheCount = 5

    protected abstract val navCtrl: NavController

    protected abstract val pageName: String

    /**
     * For example, a pageName of "Main" yields "Home_Main".
     */
    protected val logTag: String
        get() = "Home_$pageName"

    protected fun enterCard(card: Card) {
        CubeLogger.d(logTag, "enterCard(), schema: ${card.schema}")
        // Branches only on the URI path. Query and fragment do not affect which route is chosen.
        when (Uri.parse(card.schema).path) {
            "/aweme" -> {
                // open douyin
                navExternal(card.schema.replace("#", "%23"))
                reportRedirectDouyin(card)
            }
            else /* internal page */ -> {
                // Scene info is appended here, and navInternal then adds enter_from_page to the
                // result.
                navInternal(
                    Uri.parse(card.schema).appendReportSceneInfo(card, actionEnter).toString()
                )
            }
        }
    }

    private fun reportRedirectDouyin(card: Card) {
        CubeAppLogger.report2("redirect_douyin") { json ->
            json.put(
                "scene_info",
                JSONObject(
                    createReportSceneInfo(card = card, action = actionEnter).toString()
                )
            )
            // A null and an empty mediaId both become the literal string "NULL".
            json.put(
                "group_id",
                card.extra?.mediaId?.takeIf(String::isNotEmpty) ?: "NULL"
            )
        }
    }

    /**
     * A missing extra or sectionName is reported as the string "NULL". cardId is taken as is.
     */
    private fun createReportSceneInfo(
        card: Card,
        action: String,
    ) = ReportSceneInfo(
        sectionName = card.extra?.sectionName ?: "NULL",
        cardId = card.cid,
        enterFromPage = pageName,
        action = action,
    )

    /**
     * Re-evaluated on each access. Only "Main" and "MainSecondary" map to click actions, and any
     * other pageName gives "NULL".
     */
    private val actionEnter
        get() = when (pageName) {
            "Main" -> "click_main"
            "MainSecondary" -> "click_main_secondary"
            else -> "NULL"
        }

    protected fun Uri.appendReportSceneInfo(
        card: Card,
        action: String,
    ): Uri = createReportSceneInfo(card, action).appendToSchemaUri(this)

    protected fun navInternal(link: String) {
        try {
            CubeLogger.d(logTag, "navByLink(), link: $link")
            // appendQueryParameter keeps the link's existing parameters, so the scene info added
            // by enterCard survives.
            navCtrl.deepLinkNavigateTo(
                DeepLinkDestination.Path(
                    Uri.parse(link).buildUpon()
                        .appendQueryParameter("enter_from_page", pageName).build()
                )
            )
            CubeLogger.d(logTag, "navByLink(), success")
        } catch (t: Throwable) {
            // Any Throwable, including one from deepLinkNavigateTo, is reported with priority p2
            // under the Home business type and then logged, instead of propagating.
            CubeNpth.reportCustomException(
                ExceptionPriority.p2,
                ExceptionBusinessType.Home,
                "navInternal",
                throwable = t
            )
            CubeLogger.e(logTag, "navByLink(), error: $t")
        }
    }

    protected fun navExternal(link: String) {
        try {
            CubeLogger.d(logTag, "navExternal(), link: $link")
            startActivity(link)
            CubeLogger.d(logTag, "navExternal(), success")
        } catch (t: Throwable) {
            CubeNpth.reportCustomException(
                ExceptionPriority.p2,
                ExceptionBusinessType.Home,
                "navExternal",
                throwable = t
            )
            CubeLogger.e(logTag, "navExternal(), error: $t")
        }
    }
}
