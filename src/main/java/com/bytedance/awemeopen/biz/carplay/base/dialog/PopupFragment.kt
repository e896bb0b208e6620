/*
 * Shows a PopupWidget as an ordinary fragment over its parent. The widget is built in onAttach and
 * then gets each lifecycle callback after super. Showing enables the back-press callback and taps
 * on the root layout, and plays the enter animation on the root view. Hiding turns both off and
 * plays the exit animation; when it ends, the fragment is removed and the caller and the widget
 * are notified.
 */
package com.bytedance.awemeopen.biz.carplay.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.fragment.BaseFragment

/**
 * 用于显示以弹窗、底部窗口等UI。与@see[PopupDialogFragment]的区别是，
 * 当前是采用fragment实现。
 * 当前从内部进行动画实现。
 **/
abstract class PopupFragment : BaseFragment(), PopupWidget.Callback {
    lateinit var mWidget: PopupWidget
    var mRootLayout: View? = null
    var mRootView: View? = null

    /**
     * Created lazily and starts enabled. It is registered in onAttach with this fragment as
     * lifecycle owner, so it is removed when the fragment is destroyed.
     */
    protected val mBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
            }
        }
    }

    abstract fun bindWidget(): PopupWidget

    override fun dismiss(action: (() -> Unit)?) {
        hideWithAnim(action)
    }

    override fun getViewModel(): ViewModel? {
        return null
    }

    override fun handleArguments(arguments: Bundle?) {

    }

    open fun hideWithAnim(action: (() -> Unit)? = null) {
        // Disabled first, so a second back press or tap cannot start another exit while the
        // animation runs.
        mBackPressedCallback.isEnabled = false
        mRootLayout?.isClickable = false
        val exitAnimResId = exitAnimResId()
        // A subclass that returns 0 skips the animation and dismisses at once.
        if (exitAnimResId == 0) {
            onDismiss(action)
            return
        }
        // requireContext throws if the fragment is no longer attached.
        val anim = AnimationUtils.loadAnimation(requireContext(), exitAnimResId)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation) {
                onDismiss(action)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        mRootView?.startAnimation(anim)
    }

    override fun layoutResId(): Int = R.layout.aoc_popup_fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mWidget = bindWidget()
        mWidget.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            mBackPressedCallback
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWidget.onCreate(savedInstanceState)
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

    override fun onPause() {
        super.onPause()
        mWidget.onPause()
    }

    override fun onResume() {
        super.onResume()
        mWidget.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mWidget.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mWidget.onStart()
    }

    override fun onStop() {
        super.onStop()
        mWidget.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRootLayout = view.findViewById(R.id.root_layout)
        mRootLayout?.apply {
            // 点击黑色阴影层关闭fragment
            setOnClickListener { dismiss() }
        }
        mRootView = view.findViewById(R.id.root_view)
        mWidget.onViewCreated(view, savedInstanceState)
        // Called after the widget's onViewCreated, so the enter animation starts on the views the
        // widget has prepared.
        show()
    }

    override fun show() {
        showWithAnim()
    }

    open fun showWithAnim() {
        mBackPressedCallback.isEnabled = true
        mRootLayout?.isClickable = true
        mRootLayout?.visibility = View.VISIBLE
        val enterAnimResId = enterAnimResId()
        // With 0 there is no enter animation, but the popup has already become visible and
        // interactive.
        if (enterAnimResId == 0) return
        val anim = AnimationUtils.loadAnimation(requireContext(), enterAnimResId)
        mRootView?.startAnimation(anim)
    }

    /**
     * Overridable; returning 0 turns off the enter animation.
     */
    open fun enterAnimResId(): Int {
        return R.anim.aoc_popup_enter
    }

    open fun exitAnimResId(): Int {
        return R.anim.aoc_popup_exit
    }

    private fun onDismiss(action: (() -> Unit)?) {
        mRootLayout?.visibility = View.INVISIBLE
        // The removal commits asynchronously and tolerates saved state, so the fragment is still
        // attached when the action and then widget.onDismiss(null) run.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        action?.invoke()
        mWidget.onDismiss(null)
    }
}
