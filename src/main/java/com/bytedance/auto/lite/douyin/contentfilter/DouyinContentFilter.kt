/*
 * Picks a content scene id for a Douyin content request by matching the request against a rule
 * set. expectContent takes the current strategy from StrategyMgr and builds a Scene from the
 * request's container, entrance and feed type, plus login state and screen orientation.
 * filterByScene then returns the id of the first rule whose parameters all agree, or the
 * strategy's default id. That id is placed in the returned AoContentExpect.
 */
package com.bytedance.auto.lite.douyin.contentfilter

import android.content.Context

import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.douyin.contentfilter.data.JudgmentStrategy
import com.bytedance.auto.lite.douyin.contentfilter.data.Scene
import com.bytedance.auto.lite.douyin.contentfilter.data.SceneCombination
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentExpect
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentParams

class DouyinContentFilter(private val context: Context) {

    companion object {
        private const val TAG = "AoContentFilter"
    }

    private val strategyManager = StrategyMgr(context)

    // Screen layout 1 means portrait
    private val isPort = UiManager.screenLayout == 1

    /**
     * A key the rule leaves out counts as a match, so a rule with only {"container": "x"} accepts
     * any entrance, feed type, login state and orientation.
     */
    private fun compareValueWithTargetByKey(
        params: Map<String, String>,
        key: String,
        target: String
    ): Boolean {
        val value = params[key]
        return value == target || value == null
    }


    private fun filterByScene(strategy: JudgmentStrategy, scene: Scene): String? {
        // find stops at the first matching combination, so earlier rules win when several fit; the
        // debug log runs once for each rule checked.
        val combination: SceneCombination? = strategy.scenes.find {
            CubeLogger.d(TAG, "Combination:\n\tid: ${it.id}\n\tparams: ${it.params}")
            it.params.let { params ->
                compareValueWithTargetByKey(
                    params,
                    "container",
                    scene.containerStr
                ) && compareValueWithTargetByKey(params, "entrance", scene.entranceStr)
                    && compareValueWithTargetByKey(params, "feedType", scene.feedTypeStr)
                    && compareValueWithTargetByKey(params, "is_login", scene.isLoginStr)
                    && compareValueWithTargetByKey(params, "is_portrait", scene.isPortStr)
            }
        }
        return combination?.id ?: strategy.defaultId
    }

    private fun isLogin(): Boolean {
        return GlobalData.douYinToken.value == true
    }

    fun expectContent(params: AoContentParams): AoContentExpect {
        val strategy = strategyManager.obtainStrategy()
        // With filtering off, an untouched AoContentExpect is returned and no scene is set.
        if (!strategy.enableFilter) {
            return AoContentExpect()
        }
        val scene = Scene(
            container = params.container,
            entrance = params.entrance,
            feedType = params.feedType,
            isLogin = isLogin(),
            isPort = isPort
        )
        CubeLogger.d(TAG, "Scene: $scene")
        val scenId = filterByScene(strategy, scene)
        val expect = AoContentExpect()
        expect.scene = scenId ?: ""
        CubeLogger.d(TAG, "expectContent(): ${expect.scene}")
        return expect
    }
}
