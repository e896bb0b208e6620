/*
 * Cross-fades between two stacked full-size ImageViews to show a new image URL. The parity in
 * FadeViewModel decides which view is currently shown (ivSelected) and which receives the next
 * image (ivUnselected). Each finished or cancelled fade toggles that parity, so the two views swap
 * roles. showUrl cancels any running fade first, so that fade's swap completes before the new
 * animator reads the roles. The view model arrives through the client's onConnectVm; until then
 * the roles stay fixed, with iv2 as ivSelected.
 */
package com.bytedance.auto.lite20.uishell.ui.fade

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bytedance.auto.lite.base.KGlide
import com.bytedance.auto.lite20.uishell.ui.component.IClient
import com.bytedance.auto.lite20.uishell.ui.component.SimpleClient
import com.bytedance.auto.lite20.uishell.ui.component.ViewModelConnection

class FadeView(
    context: Context, attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {
    private val client: IClient<FadeViewModel> = object : SimpleClient<FadeViewModel>(this) {
        override val vmClass: Class<FadeViewModel> = FadeViewModel::class.java

        override fun onConnectVm(vm: FadeViewModel, lifecycleOwner: LifecycleOwner) {
            vmFade = vm
        }

    }

    private var vmFade: FadeViewModel? = null

    private fun getSelectEvent(): Boolean {
        return vmFade?.getEven() ?: false
    }

    private lateinit var iv1: ImageView
    private lateinit var iv2: ImageView
    /**
     * iv1 is shown while getEven is true and iv2 otherwise; ivUnselected is always the other view.
     */
    private val ivSelected: ImageView get() = if (getSelectEvent()) iv1 else iv2
    private val ivUnselected: ImageView get() = if (getSelectEvent()) iv2 else iv1

    private fun loadUrl(view: ImageView, url: String) {
        // findFragment throws when the view has no hosting Fragment, so that failure becomes null
        // and Glide falls back to loading with the view itself; load errors are swallowed on both
        // paths.
        val fragment = runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull()
        if (fragment != null) {
            runCatching {
                KGlide.with(fragment).load(url).into(view)
            }
            return
        }
        runCatching {
            Glide.with(view).load(url).into(view)
        }
    }

    init {
        ViewModelConnection(this, client)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        iv1 = ImageView(context)
        iv2 = ImageView(context)
        iv1.scaleType = ImageView.ScaleType.CENTER_CROP
        iv2.scaleType = ImageView.ScaleType.CENTER_CROP
        // iv2 is added last, so it draws above iv1; both fill the frame.
        addView(iv1, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(iv2, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private var anim: ValueAnimator? = null

    private val onAnimStart: (String) -> Unit = { url ->
        loadUrl(ivUnselected, url)
        ivSelected.visibility = VISIBLE
        ivUnselected.alpha = 0f
        ivUnselected.visibility = VISIBLE
    }
    /**
     * Leaves only the view that faded in visible, reloads the URL into it, then toggles the view
     * model so that view becomes ivSelected for the next showUrl.
     */
    private val onAnimEndOrCanceled: (String) -> Unit = { url ->
        ivSelected.visibility = INVISIBLE
        ivUnselected.visibility = VISIBLE
        loadUrl(ivUnselected, url)
        vmFade?.toggleSelect()
    }

    fun showUrl(url: String) {
        anim?.cancel()
        anim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = FADE_DURATION
            addUpdateListener {
                val value = it.animatedValue as Float
                ivSelected.alpha = 1f - value
                ivUnselected.alpha = value
            }
            addListener(object : Animator.AnimatorListener {
                // ValueAnimator also calls onAnimationEnd after onAnimationCancel; this flag keeps
                // the swap from running twice on a cancel.
                private var canceled = false

                override fun onAnimationStart(animation: Animator) {
                    onAnimStart(url)
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!canceled) onAnimEndOrCanceled(url)
                }

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                    onAnimEndOrCanceled(url)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }
    }

    companion object {
        private const val TAG = "FadeView"
        private const val FADE_DURATION = 500L
    }

}
