/*
 * Builds and shows AlertDialogs from one shared root layout in either of two modes: a standard
 * mode with a title, optional inner content and up to three buttons, or a custom mode where a
 * caller's view fills an outer frame. Callers go through show or showCustom, which create a
 * Builder, let the caller configure it, call build to inflate the root and pick the mode from
 * customOuter, show the dialog, and only then size its window in onShown. Button clicks and
 * cancellation all reach the single onBtnClick callback as one of the integer codes below, and
 * safeDismiss is the shared way dialogs are closed.
 */
package com.bytedance.auto.lite.base.ui20

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.bytedance.auto.lite.base.R
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority

object DialogHelper {
    /**
     * Codes passed to onBtnClick; BTN_CANCEL is sent by the cancel listener rather than by any
     * button.
     */
    const val BTN_POSITIVE = 1
    const val BTN_NEUTRAL = 0
    const val BTN_NEGATIVE = -1
    const val BTN_CANCEL = -2

    class Builder(private val activity: Activity) {

        /**
         * Besides the dialog's own cancel behaviour, this decides whether BTN_CANCEL is reported
         * and whether tapping the outer frame in custom mode dismisses the dialog.
         */
        var cancelable = true

        var customOuter: View? = null

        /**
         * Used only in standard mode, where it is added below the title at full width and wrapped
         * height.
         */
        var customInner: View? = null

        var title = ""

        var showTitle = true

        var showBtnPositive = true
        /**
         * Button texts are resolved when the Builder is constructed, so the activity must already
         * be able to load resources.
         */
        var textBtnPositive = convertString(R.string.str_dialog_default_btn_positive)

        var showBtnNegative = true
        var textBtnNegative = convertString(R.string.str_dialog_default_btn_negative)

        /**
         * The receiver is the dialog and the argument a button code; returning true keeps the
         * dialog open, so the default false dismisses it on every button click. For BTN_CANCEL the
         * return value is ignored.
         */
        var onBtnClick: AlertDialog.(Int) -> Boolean = { false }

        val defaultBtnBgHighlight = R.drawable.dialog_selector_btn_bright
        val defaultBtnBgNormal = R.drawable.dialog_selector_btn_dark
        /**
         * Both text colour defaults are the same resource, so highlighting a button changes only
         * its background.
         */
        val defaultBtnTextColorHighlight = R.color.color_fill_3
        val defaultBtnTextColorNormal = R.color.color_fill_3
        var showBtnNeutral = false
        var textBtnNeutral = convertString(R.string.str_dialog_default_btn_neutral)
        var bgBtnNegative = defaultBtnBgNormal
        var textColorNegative = defaultBtnTextColorNormal
        var bgBtnPositive = defaultBtnBgHighlight
        var textColorPositive = defaultBtnTextColorNormal
        var bgBtnNeutral = defaultBtnBgNormal
        var textColorNeutral = defaultBtnTextColorNormal

        /**
         * For example, convertString(id) returns the plain string, while convertString(id, 3)
         * formats it with 3 as the first argument.
         */
        fun convertString(resId: Int, vararg args: Any): String {
            // Without arguments the resource text is returned unformatted
            if (args.isEmpty()) return activity.getString(resId)
            return activity.getString(resId, *args)
        }

        /**
         * Both build and onShown call this, so the mode chosen for the layout and the mode used
         * for window sizing agree as long as customOuter is not changed between them.
         */
        fun getShowStandard(): Boolean {
            return customOuter == null
        }

        @SuppressLint("InflateParams")
        fun build(): AlertDialog {
            // A null parent is passed because the dialog supplies the container, which is why the
            // inflate lint warning is suppressed.
            val root = LayoutInflater.from(activity).inflate(R.layout.base_dialog_root, null)
            val builder = AlertDialog.Builder(activity)
            builder.setView(root)
            builder.setCancelable(cancelable)
            val dialog = builder.create()
            if (cancelable)
                // dismiss calls made through safeDismiss do not trigger this listener, so only a
                // real cancel reports BTN_CANCEL.
                dialog.setOnCancelListener { onBtnClick.invoke(dialog, BTN_CANCEL) }
            if (getShowStandard()) applyStandardAttr(dialog, root)
            else applyCustomOuterAttr(dialog, root)
            return dialog
        }

        /**
         * Gives exactly one button the bright background and resets the other two; a code without
         * a branch, such as BTN_CANCEL, changes nothing. The fields are only read in build, so
         * this must be called before build.
         */
        fun highlightBtn(which: Int) {
            when (which) {
                BTN_NEGATIVE -> {
                    bgBtnPositive = defaultBtnBgNormal
                    textColorPositive = defaultBtnTextColorNormal
                    bgBtnNeutral = defaultBtnBgNormal
                    textColorNeutral = defaultBtnTextColorNormal
                    bgBtnNegative = defaultBtnBgHighlight
                    textColorNegative = defaultBtnTextColorHighlight
                }

                BTN_NEUTRAL -> {
                    bgBtnPositive = defaultBtnBgNormal
                    textColorPositive = defaultBtnTextColorNormal
                    bgBtnNeutral = defaultBtnBgHighlight
                    textColorNeutral = defaultBtnTextColorHighlight
                    bgBtnNegative = defaultBtnBgNormal
                    textColorNegative = defaultBtnTextColorNormal
                }

                BTN_POSITIVE -> {
                    bgBtnPositive = defaultBtnBgHighlight
                    textColorPositive = defaultBtnTextColorHighlight
                    bgBtnNeutral = defaultBtnBgNormal
                    textColorNeutral = defaultBtnTextColorNormal
                    bgBtnNegative = defaultBtnBgNormal
                    textColorNegative = defaultBtnTextColorNormal
                }
            }
        }

        private fun applyCustomOuterAttr(dialog: AlertDialog, root: View) {
            root.findViewById<View>(R.id.ll_standard).visibility = View.GONE
            val flDialogContentOuter = root.findViewById<FrameLayout>(R.id.fl_dialog_content_outer)
            flDialogContentOuter.visibility = View.VISIBLE
            if (cancelable)
                // Tapping the frame dismisses without calling onBtnClick, unlike a cancel.
                flDialogContentOuter.setOnClickListener { dialog.safeDismiss() }
            customOuter?.let {
                // -1, -1 means MATCH_PARENT in both directions, so the custom view fills the
                // frame.
                flDialogContentOuter.addView(it, -1, -1)
            }
        }

        private fun applyStandardAttr(dialog: AlertDialog, root: View) {
            root.findViewById<View>(R.id.fl_dialog_content_outer).visibility = View.GONE
            root.findViewById<View>(R.id.ll_standard).visibility = View.VISIBLE
            with(root.findViewById<TextView>(R.id.tv_dialog_title)) {
                if (showTitle) {
                    visibility = View.VISIBLE
                    text = title
                } else {
                    visibility = View.GONE
                }
            }
            customInner?.let { innerContent ->
                root.findViewById<FrameLayout>(R.id.fl_dialog_content_inner).addView(innerContent, -1, -2)
            }
            // All three buttons go through the same helper; a hidden button is gone and gets no
            // click listener.
            applyBtnAttr(
                dialog, root, R.id.btn_dialog_positive, textBtnPositive, showBtnPositive,
                bgBtnPositive, textColorPositive, BTN_POSITIVE
            )
            applyBtnAttr(
                dialog, root, R.id.btn_dialog_neutral, textBtnNeutral, showBtnNeutral,
                bgBtnNeutral, textColorNeutral, BTN_NEUTRAL
            )
            applyBtnAttr(
                dialog, root, R.id.btn_dialog_negative, textBtnNegative, showBtnNegative,
                bgBtnNegative, textColorNegative, BTN_NEGATIVE
            )
        }

        private fun applyBtnAttr(
            dialog: AlertDialog,
            root: View,
            id: Int,
            text: String,
            show: Boolean,
            bgRes: Int,
            textColorRes: Int,
            which: Int
        ) {
            with(root.findViewById<TextView>(id)) {
                if (show) {
                    visibility = View.VISIBLE
                    this.text = text
                    setBackgroundResource(bgRes)
                    // The colour resource is resolved with a null theme, so theme attributes are
                    // not applied to it.
                    setTextColor(ResourcesCompat.getColor(context.resources, textColorRes, null))
                    this.setOnClickListener {
                        // The dialog stays open only when the click handler returns true
                        if (!onBtnClick.invoke(dialog, which)) dialog.safeDismiss()
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }

    }

    /**
     * Any throwable from dismiss is caught, reported through CubeNpth with priority p2 and type
     * Base, and printed instead of rethrown; a dialog that is not showing is left alone.
     */
    fun AlertDialog.safeDismiss() {
        try {
            if (isShowing)
                dismiss()
        } catch (e: Throwable) {
            CubeNpth.reportCustomException(
                ExceptionPriority.p2,
                ExceptionBusinessType.Base,
                "safeDismiss",
                null,
                e
            )
            e.printStackTrace()
        }
    }

    /**
     * Must run after show, once the window and its decor view exist. The decor is made transparent
     * and unpadded so only the layout's own background shows. In standard mode the window takes
     * the measured size of fl_dialog_root; in custom mode -1, -1 makes it MATCH_PARENT.
     */
    private fun onShown(dialog: AlertDialog, builder: Builder) {
        dialog.window?.let {
            val decorView = it.decorView
            decorView.setBackgroundColor(Color.TRANSPARENT)
            decorView.setPadding(0, 0, 0, 0)
            decorView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            if (builder.getShowStandard()) {
                val flDialogRoot = it.findViewById<View>(R.id.fl_dialog_root)
                it.setLayout(flDialogRoot.measuredWidth, flDialogRoot.measuredHeight)
            } else {
                it.setLayout(-1, -1)
            }
        }
    }

    /**
     * cancelable is set before onBuild runs, so onBuild can override it, and a non-null onBtnClick
     * argument is applied after onBuild and replaces any handler set there.
     */
    fun show(
        activity: Activity,
        cancelable: Boolean = false,
        onBuild: (Builder.() -> Unit)? = null,
        onBtnClick: (AlertDialog.(Int) -> Boolean)? = null
    ): AlertDialog {
        val builder = Builder(activity)
        builder.cancelable = cancelable
        onBuild?.invoke(builder)
        onBtnClick?.let { builder.onBtnClick = it }
        val dialog = builder.build()
        dialog.show()
        onShown(dialog, builder)
        return dialog
    }

    fun showCustom(
        activity: Activity,
        customView: View,
        cancelable: Boolean = false,
        callback: ((AlertDialog, View) -> Unit)? = null
    ): AlertDialog {
        // Setting customOuter puts the dialog in custom mode, so no buttons are shown and the
        // default handler only sees BTN_CANCEL; the callback runs after the dialog is already
        // shown.
        val dialog = show(activity, cancelable, onBuild = { customOuter = customView })
        callback?.invoke(dialog, customView)
        return dialog
    }

}
