/*
 * Gives wide music layouts the long-text popup on the title and author while the holder is
 * selected. Unlike BaseSodaMusicHolder, it adds no lyric toggle.
 */
package com.bytedance.auto.lite.player.ui.holder

import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.bytedance.auto.lite.player.ui.music.BaseMusicHolder
import com.bytedance.auto.lite.player.ui.util.LongTextExpandPopupManager

abstract class BaseSodaMusicWideHolder<Binding : ViewDataBinding> constructor(
    parent: ViewGroup,
    @LayoutRes layoutId: Int,
    fragmentFetcher: () -> Fragment
) : BaseMusicHolder<Binding>(parent, layoutId, fragmentFetcher) {
    companion object {
        const val TAG = "ImmerseMusicWideHolder"
    }

    override fun onHolderSelected() {
        super.onHolderSelected()
        // The title view lives inside immerseAudioTitleBar, so its textView is bound, not the bar.
        popupManager.bind(immerseAudioTitleBar.textView)
        popupManager.bind(immerseAudioAuthor)
    }

    override fun onHolderUnselected() {
        super.onHolderUnselected()
        popupManager.unbind(immerseAudioTitleBar.textView)
        popupManager.unbind(immerseAudioAuthor)
    }

    private val popupManager: LongTextExpandPopupManager by lazy {
        // Lazy, so the manager is only built once the holder is first selected.
        LongTextExpandPopupManager(holderLifecycle)
    }




}
