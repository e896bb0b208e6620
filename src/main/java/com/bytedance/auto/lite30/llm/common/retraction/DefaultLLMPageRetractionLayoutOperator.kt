/*
 * Rewrites the ConstraintLayout constraints of a left child view when a page switches between
 * showing and hiding its right-hand content. Callers pass view and dimension resource ids keyed by
 * the string constants here. The operator resolves the margins to pixels, clones the parent's
 * current constraints into a ConstraintSet, changes only the left child and applies the set back.
 * Showing gives the left child a 9:16 ratio pinned to the start edge with the caller's margins.
 * Hiding removes the ratio and margins, so only the parent edges bound it.
 */
package com.bytedance.auto.lite30.llm.common.retraction

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.config.layoutoperation.ILayoutStateOperator

/**
 * [默认配置的]LLM 类业务可伸缩页面 ConstraintLayout 的布局更新操作，用于可伸缩状态或其他状态切换时，
 * 动态更新相应 View(Group) 的布局
 *
 * 面向可伸缩页面
 */
object DefaultLLMPageRetractionLayoutOperator : ILayoutStateOperator {

    private const val TAG = "DefaultLLMPageRetractableLayoutOperator"

    const val BUSINESS_KEY = "LLM_PAGE_RETRACTION"

    /**
     * These values are the state argument of operateLayoutByState.
     */
    const val STATE_RIGHT_CHILD_SHOW = 0
    const val STATE_RIGHT_CHILD_HIDE = 1

    // 左右布局
    const val LAYOUT_ID_CHILD_LEFT = "layout_id_child_left"
    const val LAYOUT_ID_CHILD_RIGHT = "layout_id_child_right"

    // 只用设置一个，其他默认取相同值
    const val DIMEN_ID_ORIGINAL_MARGIN = "dimen_id_original_margin"
    // 设置时才覆盖单独设置的
    const val DIMEN_ID_ORIGINAL_MARGIN_LEFT = "dimen_id_original_margin_left"
    const val DIMEN_ID_ORIGINAL_MARGIN_TOP = "dimen_id_original_margin_top"
    const val DIMEN_ID_ORIGINAL_MARGIN_RIGHT = "dimen_id_original_margin_right"
    const val DIMEN_ID_ORIGINAL_MARGIN_BOTTOM = "dimen_id_original_margin_bottom"

    /**
     * Resolves a dimension resource id to whole pixels through the application resources, so
     * margins follow the device density.
     */
    private fun px(id: Int): Int {
        return CubeContext.getApplication().resources.getDimensionPixelSize(id)
    }

    /**
     * @param resIdsInvolved: String: 查看业务 id 相关的布局资源 id, Int: 资源 id
     * @param paramsInvolved: String: 涉及参数业务 id, Any : 参数
     */
    override fun operateLayoutByState(
        state: Int,
        parent: ViewGroup,
        resIdsInvolved: Map<String, Int>,
        paramsInvolved: Map<String, Any>
    ) {
        CubeLogger.d(TAG, "operateLayoutByState(), state: $state")
        // The parent must be a ConstraintLayout; any other ViewGroup makes this cast throw
        // ClassCastException.
        val cl = parent as ConstraintLayout
        val idChildLeft = resIdsInvolved[LAYOUT_ID_CHILD_LEFT]
        val idChildRight = resIdsInvolved[LAYOUT_ID_CHILD_RIGHT]
        // Both child ids must be present and positive, otherwise the layout is left untouched and
        // no margin is resolved.
        if (idChildLeft == null || (idChildLeft <= 0) || idChildRight == null || (idChildRight <= 0)) {
            return
        }

        // [业务端]设置的 margin 值
        val dimenIdOriginalMargin = resIdsInvolved[DIMEN_ID_ORIGINAL_MARGIN] ?: 0
        // Each side uses its own id when given and otherwise the shared one; e.g. if only the
        // shared and top ids are set, top uses its own id while left, right and bottom use the
        // shared one.
        val dimenIdOriginalMarginLeft = resIdsInvolved[DIMEN_ID_ORIGINAL_MARGIN_LEFT] ?: dimenIdOriginalMargin
        val dimenIdOriginalMarginTop = resIdsInvolved[DIMEN_ID_ORIGINAL_MARGIN_TOP] ?: dimenIdOriginalMargin
        val dimenIdOriginalMarginRight = resIdsInvolved[DIMEN_ID_ORIGINAL_MARGIN_RIGHT] ?: dimenIdOriginalMargin
        val dimenIdOriginalMarginBottom = resIdsInvolved[DIMEN_ID_ORIGINAL_MARGIN_BOTTOM] ?: dimenIdOriginalMargin

        // Margins are resolved before the state is checked, so they are read even for the hide
        // state, which zeroes them.
        val pxOriginalMarginLeft = px(dimenIdOriginalMarginLeft)
        val pxOriginalMarginTop = px(dimenIdOriginalMarginTop)
        val pxOriginalMarginRight = px(dimenIdOriginalMarginRight)
        val pxOriginalMarginBottom = px(dimenIdOriginalMarginBottom)

        // Any state other than the two constants returns without applying a set, so the layout
        // stays unchanged.
        when (state) {
            STATE_RIGHT_CHILD_SHOW -> {
                // [展开右侧内容]左侧按 9:16 比例并使用原来的 margin
                val cs = ConstraintSet()
                cs.clone(cl)
                // "W,9:16" makes the width follow the height at width:height 9:16, e.g. a height
                // of 1600px gives a width of 900px.
                cs.setDimensionRatio(idChildLeft, "W,9:16")
                // 前 4 个约束必须有
                cs.connect(idChildLeft, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                cs.connect(idChildLeft, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                cs.connect(idChildLeft, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                cs.connect(idChildLeft, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                // Bias 0 holds the narrowed child against the start edge instead of centring it
                // between its start and end constraints.
                cs.setHorizontalBias(idChildLeft, 0f)
                // 用原来默认的 margin
                cs.setMargin(idChildLeft, ConstraintSet.LEFT, pxOriginalMarginLeft)
                cs.setMargin(idChildLeft, ConstraintSet.TOP, pxOriginalMarginTop)
                cs.setMargin(idChildLeft, ConstraintSet.RIGHT, pxOriginalMarginRight)
                cs.setMargin(idChildLeft, ConstraintSet.BOTTOM, pxOriginalMarginBottom)

                cs.applyTo(cl)
            }

            STATE_RIGHT_CHILD_HIDE -> {
                // [收起右侧内容]左侧去掉比例并清空 margin
                val cs = ConstraintSet()
                cs.clone(cl)
                // An empty ratio string removes the 9:16 ratio set in the show state.
                cs.setDimensionRatio(idChildLeft, "")
                // 前 4 个约束必须有
                cs.connect(idChildLeft, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                cs.connect(idChildLeft, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                cs.connect(idChildLeft, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                cs.connect(idChildLeft, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                // 其他约束
                cs.setMargin(idChildLeft, ConstraintSet.LEFT, 0)
                cs.setMargin(idChildLeft, ConstraintSet.TOP, 0)
                cs.setMargin(idChildLeft, ConstraintSet.RIGHT, 0)
                cs.setMargin(idChildLeft, ConstraintSet.BOTTOM, 0)

                cs.applyTo(cl)
            }

            else -> return
        }
    }

}
