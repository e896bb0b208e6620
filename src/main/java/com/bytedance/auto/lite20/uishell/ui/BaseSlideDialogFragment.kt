/*
 * Shows a dialog fragment as a sliding panel whose placement depends on orientation. In portrait
 * it spans the full width at the bottom-start, with a height that is a fraction of the screen
 * height; in landscape it has a fixed dp width at the top-end and full height. onCreateDialog
 * keeps the window unfocusable until it is shown, then copies the activity's system UI flags and
 * applies paddings from CubePlatformConfig. onStart then sets gravity, size, animation and a
 * transparent, undimmed window. Subclasses change the look by overriding the open size, gravity,
 * animation and background properties.
 */
package com.bytedance.auto.lite20.uishell.ui

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.base.util.dp2px
import com.bytedance.auto.lite.base.util.Utils
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority

open class BaseSlideDialogFragment : DialogFragment() {
    /**
     * Computed once on first access and cached, so a later rotation is not seen by this instance;
     * it is false if the fragment has no activity at that moment.
     */
    protected val mPortrait: Boolean by lazy {
        activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
    }
    /**
     * Read as a plain float with references resolved; windowWidth truncates it to whole dp, so
     * 360.8 becomes 360 dp.
     */
    private val popupWide: Float by lazy {
        TypedValue().let {
            requireContext().resources.getValue(R.dimen.slide_dialog_popup_wide, it, true)
            it.float
        }
    }
    /**
     * Used as a share of the screen height, e.g. 0.6 on a 2000 px tall screen gives a 1200 px
     * window in portrait.
     */
    private val popupHeight: Float by lazy {
        TypedValue().let {
            requireContext().resources.getValue(R.dimen.slide_dialog_popup_height, it, true)
            it.float
        }
    }
    open val windowWidth: Int by lazy {
        if (mPortrait) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            requireContext().dp2px(popupWide.toInt()).toInt()
        }
    }
    open val windowHeight: Int by lazy {
        if (mPortrait) {
            (Utils.getScreenHeight(requireContext()) * popupHeight).toInt()
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
    protected open val anim: Int by lazy {
        R.style.uishell_popup_window
    }
    protected open val gravityFlag: Int by lazy {
        if (mPortrait) {
            Gravity.START or Gravity.BOTTOM
        } else {
            Gravity.END or Gravity.TOP
        }
    }

    /**
     * Applied to the content view in onViewCreated, on top of the transparent window background
     * set in onStart.
     */
    open val backgroundResId: Int = R.color.color_background_3

    companion object {
        const val TAG = "BaseSlideDialogFragment"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.also {
            CubeLogger.d(TAG, "onCreateDialog onCreateDialog: ${it.window?.decorView}")
            it.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            it.setOnShowListener { _ ->
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                // 将Dialog的SystemUi和Activity统一
                activity?.window?.decorView?.systemUiVisibility?.let {
                    dialog.window?.decorView?.systemUiVisibility = it
                }
                // Top and bottom padding go on the window's decor view and a separate top padding
                // on the fragment's root view; if that view is not created yet, the second padding
                // is skipped.
                val config = CubePlatformConfig.slideDialogConfig(this)
                dialog.window?.decorView?.setPadding(
                    0,
                    config.paddingTop(),
                    0,
                    config.paddingBottom()
                )

                view?.setPadding(
                    0,
                    config.rootViewPaddingTop(),
                    0,
                    0
                )
            }
            // The show listener is registered before this call so that it runs for this show.
            it.show()
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pops the nav back stack only when an entry for this dialog's class is still present.
        // Outside a NavHost, findNavController throws IllegalStateException, which is reported
        // and logged instead.
        try {
            // Only the first matching entry from the bottom of the stack is used, and inclusive
            // popping removes it together with every entry above it.
            findNavController().backStack.firstOrNull() {
                (it.destination as? DialogFragmentNavigator.Destination)?.className == this::class.java.name
            }.also {
                CubeLogger.d(TAG, "onDestroy firstOrNull $it")
            }?.let {
                findNavController().popBackStack(it.destination.id, true)
            }
        } catch (e: IllegalStateException) {
            CubeNpth.reportCustomException(
                ExceptionPriority.p2,
                ExceptionBusinessType.Base,
                "fragment_destory",
                throwable = e
            )
            CubeLogger.d(TAG, "found exp msg: ${e.message}")
        }
    }

    override fun onStart() {
        super.onStart()
        CubeLogger.d(TAG, "onStart decorView:${dialog?.window?.decorView}")
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let {
            it.setGravity(gravityFlag)
            // The lazy sizes are read here, once the dialog window exists; MATCH_PARENT fills that
            // whole axis.
            it.setLayout(windowWidth, windowHeight)
            it.setWindowAnimations(anim)
            // With no dim behind and a transparent window background, only the content view's own
            // background is drawn.
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(backgroundResId)
    }
}
