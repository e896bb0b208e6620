/*
 * Extends the immerse base for player screens. While the view exists, it hides the activity-wide
 * audio bar and routes back-button clicks through an interceptor; onDestroyView undoes both.
 * Subclasses supply the status view and the back view. The loading and error helpers drive that
 * status view and do nothing when it is null.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.base.ui.widget.IStatusView
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.uishell.audiobar_air.child.AudioBarViewModel
import com.bytedance.auto.lite20.uishell.play.repository.DisplayStatus
import com.bytedance.auto.lite20.uishell.ui.widget.BackView

abstract class BasePlayerImmerseFragment : BaseImmerseFragment() {

    /**
     * Activity-scoped, so the show condition set here affects the audio bar that other screens
     * share.
     */
    private val vmAudioBar: AudioBarViewModel by activityViewModels()

    override fun onDestroyView() {
        super.onDestroyView()
        // The interceptor lambda captures this fragment, so clearing it detaches the back view
        // from the fragment once its view is destroyed.
        immerseBackView.clickInterceptor = null
        vmAudioBar.toggleAudioBarShowCondition(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBackViewClick()
        vmAudioBar.toggleAudioBarShowCondition(false)
        immerseLoading?.setLoadingBackgroundColor(R.color.base_home_bg_root)
    }

    abstract val immerseLoading: IStatusView?

    abstract val immerseBackView: BackView

    private fun initBackViewClick() {
        immerseBackView.clickInterceptor = {
            if (args.exitActivity) {
                requireActivity().finish()
            } else {
                // Only pop when this fragment is the current destination
                findNavController().currentBackStackEntry?.takeIf { it.destination.label == javaClass.simpleName }
                    ?.let { findNavController().popBackStack() }
            }
            true
        }
    }

    open fun showEmpty() {
        immerseLoading?.showEmpty()
    }

    open fun startLoading() {
        immerseLoading?.showLoading()
    }

    open fun showError(error: DisplayStatus.ERROR) {
        // errNo 2147483645 leaves the status view unchanged, 2147483646 shows a toast instead, and
        // any other code shows the error view.
        if (error.errNo == 2147483645) {
            return
        }
        if (error.errNo == 2147483646) {
            ToastUtils.show(R.string.uishell_str_tip_error, context)
            return
        }
        immerseLoading?.showError()
    }

    open fun stopLoading() {
        // Hides only while in the loading state, so an empty or error state shown in the meantime
        // stays visible.
        if (immerseLoading?.isLoadingStatus == true) {
            immerseLoading?.hide()
        }
    }

}
