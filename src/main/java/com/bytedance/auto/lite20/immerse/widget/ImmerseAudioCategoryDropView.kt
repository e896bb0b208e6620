/*
 * Shows the selected tab's label and opens a PopupWindow under it that lists the tabs. Picking an
 * item moves the highlight, updates the label and notifies the registered
 * OnCategoryChangeListener. The list opens on a click, or automatically through
 * dropDownCategoryListIfNeeded. That method reads counters stored in Preference and either
 * auto-expands the list or shows a guide-tips image instead. All delayed work is posted on
 * mainHandler, and dismissDropDownIfNeeded cancels it and closes both popups. The list's items are
 * built each time it opens, so updateCategoryList and registerCategoryChangeListener must be
 * called before then to take effect.
 */
package com.bytedance.auto.lite20.immerse.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.base.util.Utils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.uishell.data.Tab

class ImmerseAudioCategoryDropView(
    private val ctx: Context,
    attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs) {
    companion object {
        const val TAG = "ImmerseAudioCategoryDropView"
        /**
         * Delays are in milliseconds for Handler.postDelayed.
         */
        const val DELAY_AUTO_EXPAND_DISMISS = 8000L
        const val DELAY_POPUP_TIPS_DISMISS = 5000L
        const val DELAY_AUTO_EXPAND = 1000L

        /** SP key for auto drop-down category list count and timestamp */
        private const val KEY_AUDIO_CATEGORY_AUTO_DROP_DOWN = "immerse_audio_category_auto_drop_down"

        /** SP key for popup tips count and timestamp */
        private const val KEY_AUDIO_CATEGORY_POPUP_TIPS = "immerse_audio_category_popup_tips"

        /** Max auto expand times for dropping down category list */
        const val MAX_AUTO_EXPAND_DROP_DOWN_TIMES = 3

        /** Max popup tips times, one shot by day as much */
        const val MAX_TIPS_POPUP_TIMES = 5
    }

    /** Current category label */
    private val currentCategoryTextView: TextView

    /** Drop down image */
    private val dropDownImg: ImageView
    private val rootView: ConstraintLayout
    private val mainHandler = Handler(Looper.getMainLooper())
    /** Popup window listing the tabs */
    private var popWnd: PopupWindow? = null
    /** Popup window showing the guide tips */
    private var tipsPopWnd: PopupWindow? = null

    /** Render tab views */
    private var tabs: List<Tab> = emptyList()

    /** Selected current tab. */
    var selectedTab: Tab = Tab("", "")
        set(value) {
            // Only the label text changes here; the highlight in an open popup is refreshed
            // separately by updateSelectOption.
            field = value
            // Update simple category UI
            currentCategoryTextView.text = value.tab
        }

    /** Category change listener. */
    private var onCategoryChangeListener: OnCategoryChangeListener? = null

    /** Notified when the category list is dropped down, with whether it was expanded automatically */
    var onDropViewShowListener: OnCategoryListShowListener? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.immerse_audio_category_drop_view, this, true)
            .let {
                currentCategoryTextView = it.findViewById(R.id.immerse_audio_drop_tx_category)
                dropDownImg = it.findViewById(R.id.immerse_audio_img_drop_down)
                rootView = it.findViewById(R.id.immerse_audio_drop_label_root)
            }

        // Pending auto-expand and tips runnables are cancelled first, so a manual open is not
        // followed by a second automatic popup a moment later.
        setOnClickListener {
            mainHandler.removeCallbacks(autoExpandRunnable)
            mainHandler.removeCallbacks(autoPopupTipsRunnable)

            val dropDownInfo = Preference.getAudioCategoryTipsInfo(KEY_AUDIO_CATEGORY_AUTO_DROP_DOWN)
            CubeLogger.d(TAG, "setOnClickListener dropDownInfo:$dropDownInfo")
            // After auto-expansion has been used up (count at least 3), a manual click stores
            // MAX_TIPS_POPUP_TIMES for the tips key, for example a stored count of 2 becomes 5.
            // This only happens when a tips record already exists and is below the limit.
            // dropDownCategoryListIfNeeded then stops scheduling tips.
            if (null != dropDownInfo && (dropDownInfo.first >= MAX_AUTO_EXPAND_DROP_DOWN_TIMES)) {
                val popupInfo = Preference.getAudioCategoryTipsInfo(KEY_AUDIO_CATEGORY_POPUP_TIPS)
                CubeLogger.d(TAG, "setOnClickListener popupInfo:$popupInfo")
                if (null != popupInfo && popupInfo.first < MAX_TIPS_POPUP_TIMES) {
                    CubeLogger.d(TAG, "setOnClickListener save max popup times")
                    Preference.saveAudioCategoryTips(
                        KEY_AUDIO_CATEGORY_POPUP_TIPS,
                        MAX_TIPS_POPUP_TIMES
                    )
                }
            }

            // false marks this opening as user-initiated; autoExpandRunnable passes true.
            onDropViewShowListener?.onShow(false)
            dropDownCategoryList()
        }
    }

    /**
     * Shared by the list's 8 s timeout and the tips' 5 s timeout; whichever fires closes both
     * popups.
     */
    private val dismissAutoExpandRunnable = Runnable {
        dismissDropDownIfNeeded()
    }

    private val autoExpandRunnable = Runnable {
        onDropViewShowListener?.onShow(true)
        dropDownCategoryList()

        // Each automatic expansion is recorded under the drop-down key. Its first value is what
        // gets compared with MAX_AUTO_EXPAND_DROP_DOWN_TIMES.
        Preference.saveAudioCategoryTips(KEY_AUDIO_CATEGORY_AUTO_DROP_DOWN)
    }

    private val autoPopupTipsRunnable = Runnable {
        showPopupGuideTips()

        Preference.saveAudioCategoryTips(KEY_AUDIO_CATEGORY_POPUP_TIPS)
    }

    /**
     * Current category been dropped, show the [tabs] as the drop view
     */
    private fun dropDownCategoryList() {
        CubeLogger.d(TAG, "dropDownCategoryList tabs: $tabs")
        // The arrow flip and top background set below are undone by the popup's dismiss listener.
        showAsDropDown(this)

        dropDownImg.rotation = 180f
        rootView.setBackgroundResource(R.drawable.immerse_bg_audio_category_top)
    }

    /**
     * Show as the view popup
     */
    @SuppressLint("RestrictedApi")
    private fun showAsDropDown(view: View) {
        CubeLogger.d(TAG, "showAsDropDown tabClickListener: $onCategoryChangeListener")
        val optionContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // This id is how updateSelectOption finds the container again inside popWnd.
            id = R.id.base_option_selector_container
            setBackgroundResource(R.drawable.immerse_bg_audio_category_drop)
        }

        val tabItemHeight = context.resources.getDimensionPixelSize(R.dimen.immerse_audio_category_dropdown_item_height)
        val margins = context.resources.getDimensionPixelSize(R.dimen.spacing_1)
        tabs.forEachIndexed { i, tab ->
            val option = createTabItem(tab, tab.category == selectedTab.category)
            optionContainer.addView(
                option,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabItemHeight).apply {
                    // Only the first item gets the top margin and only the last gets the bottom
                    // one, so with three tabs i=0 is padded above and i=2 below. A single tab gets
                    // both.
                    setMargins(
                        0,
                        if (i == 0) margins else 0,
                        0,
                        if (i + 1 == tabs.size) margins else 0
                    )
                }
            )
        }

        // The popup is as wide as the anchor view.
        val expectedWidth = view.width

        val popupWindow = PopupWindow(context)
        popupWindow.contentView = optionContainer
        popupWindow.isOutsideTouchable = true
        popupWindow.width = expectedWidth
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = false
        if (!popupWindow.isShowing) {
            popupWindow.setBackgroundDrawable(null)
            popupWindow.showAsDropDown(view, 0, 0)
            // The activity decor view's current system UI visibility flags are copied onto the
            // popup content before the window is made focusable and updated.
            if (ctx is FragmentActivity) {
                val lastSystemUiVisibility = ctx.window.decorView.systemUiVisibility
                popupWindow.contentView.systemUiVisibility = lastSystemUiVisibility
            }
            popupWindow.isFocusable = true
            popupWindow.update()
        }

        // Kept so updateSelectOption and dismissDropDownIfNeeded can reach the open list.
        this.popWnd = popupWindow

        popupWindow.setOnDismissListener {
            dropDownImg.rotation = 0f
            rootView.setBackgroundResource(R.drawable.immerse_bg_audio_category_label)
        }

        // Reopening restarts the eight-second auto-dismiss countdown instead of adding a second
        // one.
        mainHandler.removeCallbacks(dismissAutoExpandRunnable)
        mainHandler.postDelayed(dismissAutoExpandRunnable, DELAY_AUTO_EXPAND_DISMISS)
    }

    private fun showPopupGuideTips() {
        val imgTipsView = ImageView(context).apply {
            setImageResource(R.drawable.immerse_img_audio_category_tips)
        }

        val tipsWidth = context.resources.getDimensionPixelSize(R.dimen.immerse_audio_category_auto_tips_width)
        val popupWindow = PopupWindow(context).apply {
            contentView = imgTipsView
            isOutsideTouchable = true
            width = tipsWidth
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = false
        }
        if (!popupWindow.isShowing) {
            popupWindow.setBackgroundDrawable(null)
            // The x offset centres the tips under this view. For example, tipsWidth 400 and
            // measuredWidth 300 give -50, which shifts it left by half the difference. The
            // negative y offset lifts it by spacing_3.
            popupWindow.showAsDropDown(this, -((tipsWidth- measuredWidth) /2), -ctx.resources.getDimensionPixelSize(R.dimen.spacing_3))
            if (ctx is FragmentActivity) {
                val lastSystemUiVisibility = ctx.window.decorView.systemUiVisibility
                popupWindow.contentView.systemUiVisibility = lastSystemUiVisibility
            }
            popupWindow.isFocusable = true
            popupWindow.update()
        }

        this.tipsPopWnd = popupWindow

        // The tips reuse the shared dismiss runnable with the shorter five-second delay.
        mainHandler.postDelayed(dismissAutoExpandRunnable, DELAY_POPUP_TIPS_DISMISS)
    }

    /**
     * The tag holds the category so updateSelectOption can match items. A click listener is
     * attached only if a change listener was registered when this item was built.
     */
    private fun createTabItem(tab: Tab, selected: Boolean) = TextView(context).apply {
        tag = tab.category
        text = tab.tab
        contentDescription = tab.tab
        gravity = Gravity.CENTER
        updateSelectOptionUI(this, selected)
        onCategoryChangeListener?.let { listener ->
            setOnClickListener {
                // Item clicked, remove the pending auto dismiss event and create a new one
                mainHandler.removeCallbacks(dismissAutoExpandRunnable)
                // Each tap pushes the automatic close back to a full eight seconds.
                mainHandler.postDelayed(dismissAutoExpandRunnable, DELAY_AUTO_EXPAND_DISMISS)

                // Click at same category, do not notify change
                if (tab.category == selectedTab.category) {
                    return@setOnClickListener
                }

                // The popup highlight is updated first, then the label through the selectedTab
                // setter, and only then is the listener called.
                updateSelectOption(tab)
                selectedTab = tab
                listener.onChange(tab)
            }
        }
    }

    /** Update content of [PopupWindow] to ui */
    private fun updateSelectOption(tab: Tab) {
        popWnd?.contentView
            ?.findViewById<LinearLayout>(R.id.base_option_selector_container)
            ?.let {
                // Only TextView children are tab items; anything else is skipped.
                it.children.forEach { child ->
                    when (child) {
                        is TextView -> updateSelectOptionUI(child, child.tag == tab.category)
                        else -> Unit
                    }
                }
            }
    }

    private fun updateSelectOptionUI(optionView: TextView, selected: Boolean) {
        optionView.setTextAppearance(
            if (selected) R.style.audio_category_text_style_selected
            else R.style.audio_category_text_style_normal
        )
        // setTextColor runs after setTextAppearance, so this colour overrides any colour the style
        // sets.
        optionView.setTextColor(
            context.resources.getColor(
                if (selected) R.color.color_primary_3
                else R.color.color_text_1,
                null
            )
        )
    }

    fun dismissDropDownIfNeeded() {
        // Every pending runnable is removed so nothing reopens a popup after this call.
        mainHandler.removeCallbacks(dismissAutoExpandRunnable)
        mainHandler.removeCallbacks(autoExpandRunnable)
        mainHandler.removeCallbacks(autoPopupTipsRunnable)

        popWnd?.dismiss()
        tipsPopWnd?.dismiss()
    }

    /**
     * If no drop-down record exists or its count is below 3, the list auto-expands after one
     * second. Otherwise tips are scheduled, unless the tips count has reached 5 or
     * Utils.isSameData matches the stored timestamp against now. For example, a drop-down count of
     * 3 and a tips count of 2 from an earlier timestamp post the tips runnable.
     */
    fun dropDownCategoryListIfNeeded() {
        val dropDownInfo = Preference.getAudioCategoryTipsInfo(KEY_AUDIO_CATEGORY_AUTO_DROP_DOWN)

        CubeLogger.d(TAG, "dropDownCategoryListIfNeeded count:${dropDownInfo?.first} timeStamp:${dropDownInfo?.second}")
        if (null != dropDownInfo && (dropDownInfo.first >= MAX_AUTO_EXPAND_DROP_DOWN_TIMES)) {
            val popupInfo = Preference.getAudioCategoryTipsInfo(KEY_AUDIO_CATEGORY_POPUP_TIPS)
            if (null != popupInfo && (popupInfo.first >= MAX_TIPS_POPUP_TIMES
                        || Utils.isSameData(popupInfo.second, System.currentTimeMillis()))) {
                return
            }

            mainHandler.postDelayed(autoPopupTipsRunnable, DELAY_AUTO_EXPAND)
        } else {
            mainHandler.postDelayed(autoExpandRunnable, DELAY_AUTO_EXPAND)
        }
    }

    /**
     * Update ui with new tabs
     */
    fun updateCategoryList(tabs: List<Tab>) {
        // Only stored; the new tabs show the next time the list opens, because items are built in
        // showAsDropDown.
        this.tabs = tabs
    }

    /**
     * Add Tab Click Listener
     */
    fun registerCategoryChangeListener(
        listener: OnCategoryChangeListener
    ) {
        // Only items built after this call get click handling, since createTabItem reads the
        // listener while building.
        onCategoryChangeListener = listener
    }

    fun unregisterCategoryChangeListener() {
        onCategoryChangeListener = null
    }

    /** Category change listener, trigger synchronously on main thread. */
    fun interface OnCategoryChangeListener {
        fun onChange(tab: Tab)
    }

    /** Category list show listener, trigger synchronously on main thread. */
    fun interface OnCategoryListShowListener {
        fun onShow(isDropView: Boolean)
    }
}
