/*
 * Adds a lyric toggle in portrait to the base music holder. Clicks on the cover or the single-line
 * lyric set the lyric flag in a fragment-scoped PlayerAudioFragViewModel. An observer maps that
 * flag onto visibility, switching between the cover view and the full lyric view. rendered loads
 * the lyric-state cover and reapplies the flag for the playing item. Selection binds the title and
 * author to a long-text popup, and deselection unbinds them.
 */
package com.bytedance.auto.lite.player.ui.holder

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.bytedance.auto.lite.base.KGlide
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.player.ui.music.BaseMusicHolder
import com.bytedance.auto.lite.player.ui.util.LongTextExpandPopupManager
import com.bytedance.auto.lite.player.ui.vm.PlayerAudioFragViewModel
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.isSodaMedia

abstract class BaseSodaMusicHolder<Binding : ViewDataBinding> constructor(
    parent: ViewGroup,
    @LayoutRes layoutId: Int,
    fragmentFetcher: () -> Fragment
) : BaseMusicHolder<Binding>(parent, layoutId, fragmentFetcher) {
    companion object {
        const val TAG = "BaseSodaMusicHolder"
    }


    /**
     * Orientation is read once, on first access, and kept for the holder's lifetime.
     */
    private val mPortrait: Boolean by lazy {
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Scoped to the fragment, so every holder on the same page reads and writes one shared lyric
     * flag.
     */
    private val vmAudioFragment by fragment.viewModels<PlayerAudioFragViewModel>()

    /**
     * In landscape the call is dropped, so the shared flag never changes from this holder.
     */
    private fun changeLyricState(isLyricShowing: Boolean) {
        if (!mPortrait) return
        vmAudioFragment.changLyricState(isLyricShowing)
    }

    /**
     * true hides the single-line lyric and the cover group and shows the full lyric view and the
     * lyric-state cover group; false does the reverse. Each view is nullable, so a layout without
     * one of them skips it.
     */
    private fun changeLyricUI(isLyricShowing: Boolean) {
        singleLineLyricView?.asView()?.visibility = if (isLyricShowing) View.GONE else View.VISIBLE
        immerseLyricCoverGroup?.visibility =
            if (isLyricShowing) View.GONE else View.VISIBLE
        mediaLyricView?.asView()?.visibility =
            if (isLyricShowing) View.VISIBLE else View.GONE

        immerseLyricStateCoverGroup?.visibility = if (isLyricShowing) View.VISIBLE else View.GONE
    }

    /**
     * Two targets open the lyrics (the single-line lyric and the cover) and one closes them (the
     * lyric-state cover group).
     */
    private fun listenerBiz() {
        singleLineLyricView?.asView()
            ?.setDebounceOnClickListener {
                changeLyricState(true)
            }
        immerseAudioCoverIv.setDebounceOnClickListener {
            changeLyricState(true)
        }
        immerseLyricStateCoverGroup?.setDebounceOnClickListener {
            changeLyricState(false)
        }
    }
    private fun observerBiz() {
        // Bound to viewLifecycleOwner, so updates stop when the fragment view is destroyed.
        vmAudioFragment.isLyricShowing.observe(viewLifecycleOwner) { showLyric ->
            if (!mPortrait) return@observe
            changeLyricUI(showLyric)
        }
    }

    override fun onHolderSelected() {
        super.onHolderSelected()
        // Only the selected holder has its title and author bound. onHolderUnselected undoes this.
        popupManager.bind(immerseAudioTitleBar.textView)
        popupManager.bind(immerseAudioAuthor)
    }


    override fun onHolderUnselected() {
        super.onHolderUnselected()
        popupManager.unbind(immerseAudioTitleBar.textView)
        popupManager.unbind(immerseAudioAuthor)
    }

    private val popupManager: LongTextExpandPopupManager by lazy {
        // Created on first selection and tied to holderLifecycle.
        LongTextExpandPopupManager(holderLifecycle)
    }

    // 须在上面的属性初始化之后执行
    init {
        observerBiz()
        listenerBiz()
    }



    override fun rendered(data: FeedItemModel) {
        super.rendered(data)
        immerseLyricStateCoverIv?.let { iv ->
            // 汽水音乐使用专属的占位图
            val isPlaceHolder = data.isSodaMedia()
            // The same drawable serves as placeholder and as error image, so a failed load still
            // shows the matching artwork.
            val placeHolderDrawable = if (isPlaceHolder) {
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    com.bytedance.auto.lite.player.ui.R.drawable.ic_placeholder_large_soda_music
                )
            } else ContextCompat.getDrawable(
                fragment.requireContext(),
                com.bytedance.auto.lite.player.ui.R.drawable.ic_placeholder_large_music


            )
            KGlide
                .with(fragment)
                .asBitmap()
                .load(data.coverUrl)
                .placeholder(placeHolderDrawable)
                .error(placeHolderDrawable)
                .into(iv)
        }
        if (mPortrait) {
            (mediaLyricView as View).setOnClickListener {
                changeLyricState(false)
            }
            if (currentItemIsPlaying) {
                // A null flag counts as false. Example: a freshly rendered playing item with no
                // value yet shows the cover and single-line lyric.
                changeLyricUI(vmAudioFragment.isLyricShowing.value ?: false)
            }
        }
    }

}
