/*
 * Hosts a PopupWidget inside a frameless dialog. The widget is built in onAttach from the fragment
 * arguments, and then receives each lifecycle callback after the matching super call, so mWidget
 * must not be read before onAttach. On newer platforms the dialog starts not focusable and, once
 * shown, takes over the activity's system UI flags and platform paddings. Each resume resizes the
 * window by orientation, and a tap on the root layout dismisses the dialog.
 */
package com.bytedance.awemeopen.biz.carplay.base.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.bytedance.auto.lite.adaption.gateway.north.PlatformConfigManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.app.AocCompatDialogFragment
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * 用于显示以弹窗、底部窗口等UI。当前容器使用Dialog实现。
 * 支持按返回键或点击空白区域等方式关闭弹窗。
 **/
abstract class PopupDialogFragment : AocCompatDialogFragment(), PopupWidget.Callback {
    /**
     * Lateinit and assigned in onAttach, so any access before attach throws.
     */
    lateinit var mWidget: PopupWidget
    var mRootLayout: View? = null
    var mRootView: View? = null

    abstract fun bindWidget(arguments: Bundle?): PopupWidget

    /**
     * Landscape: a fixed-width panel at full height, pinned to the END edge.
     */
    open fun adjustLandWindowOnResume(window: Window, resources: Resources) {
        window.setLayout(
            resources.getDimensionPixelSize(R.dimen.dimen_standard_400),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window.setGravity(Gravity.END)
    }

    /**
     * Portrait: fills the screen, with its content placed at the bottom.
     */
    open fun adjustPortWindowOnResume(window: Window, resources: Resources) {
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window.setGravity(Gravity.BOTTOM)
    }

    /**
     * Without a context nothing changes; orientations other than portrait and landscape leave the
     * window as it is.
     */
    open fun adjustWindowOnResume(window: Window) {
        val ctx = context ?: return
        val resources = ctx.resources
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> adjustPortWindowOnResume(window, resources)
            Configuration.ORIENTATION_LANDSCAPE -> adjustLandWindowOnResume(window, resources)
            else -> {

            }
        }
    }

    /**
     * The action runs even when dismissal fails, because dismiss() swallows the exception.
     */
    override fun dismiss(action: (() -> Unit)?) {
        dismiss()
        action?.invoke()
    }

    /**
     * Any exception from super.dismiss() is dropped, so callers can request closing without
     * guarding against it.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            // ignored
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built here, before onCreate, because every later callback forwards to the widget.
        mWidget = bindWidget(arguments)
        mWidget.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AoLogger.d(TAG, "onCreate")
        //  不显示边框
        setStyle(STYLE_NO_FRAME, R.style.AocPopupDialog)
        mWidget.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 不改变activity的系统UI
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // The flag stays set only until the show listener below clears it.
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            // Runs after the dialog is shown. It restores focusability, copies the activity's
            // decor systemUiVisibility, and applies the top and bottom paddings from
            // PlatformConfigManager to the decor view. It also gives mRootView a top padding if
            // that view is already set.
            val innerShowFun = {
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                activity?.window?.decorView?.let {
                    dialog.window?.decorView?.systemUiVisibility = it.systemUiVisibility
                }

                dialog.window?.decorView?.apply {
                    setPadding(
                        0, PlatformConfigManager.popDialogPaddingTop(this@PopupDialogFragment), 0,
                        PlatformConfigManager.popDialogPaddingBottom(this@PopupDialogFragment)
                    )
                }

                mRootView?.apply {
                    setPadding(
                        0,
                        PlatformConfigManager.popDialogRootViewPaddingTop(this@PopupDialogFragment),
                        0,
                        0
                    )
                }
            }
            // Does nothing when the fragment has no activity; any exception is logged rather than
            // thrown.
            dialog.setOnShowListener {
                try {
                    activity?.run {
                        innerShowFun()
                    }
                } catch (e: Exception) {
                    AoLogger.printStacktrace(e)
                }
            }
            dialog.show()
        }
        // On older versions the dialog is returned without the flag or the show-time setup.
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AoLogger.d(TAG, "onCreateView")
        return inflater.inflate(R.layout.aoc_popup_dialog_fragment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        mWidget.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mWidget.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mWidget.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AoLogger.d(TAG, "onDismiss")
        mWidget.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        mWidget.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume together with the window size, so a rotation while paused gets
        // the matching layout.
        dialog?.setCanceledOnTouchOutside(true)

        dialog?.window?.run {
            adjustWindowOnResume(this)
        }
        mWidget.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mWidget.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setWindowAnimations(R.style.AocPopupDialogAnim)
        }
        mWidget.onStart()
    }

    override fun onStop() {
        super.onStop()
        mWidget.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AoLogger.d(TAG, "onViewCreated")
        // Both views come from the layout inflated in onCreateView; either one is null if the
        // layout lacks its id.
        mRootLayout = view.findViewById(R.id.root_layout)
        mRootLayout?.apply {
            // 点击黑色阴影层关闭dialog
            setOnClickListener { dismissAllowingStateLoss() }
        }
        mRootView = view.findViewById(R.id.root_view)
        mWidget.onViewCreated(view, savedInstanceState)
        // Called last, after the widget has set up its views, to make the root layout visible.
        show()
    }

    override fun show() {
        // Only makes the root layout visible; no animation runs here.
        mRootLayout?.visibility = View.VISIBLE
    }

    companion object {
        private const val TAG = "PopupDialogFragment"
    }
}
