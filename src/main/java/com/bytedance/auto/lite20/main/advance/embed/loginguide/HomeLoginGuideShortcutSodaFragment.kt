/*
 * Shows the login prompt for the shortcut flow, and registers the login guide callback only once
 * the shared play list holds SODA media. The play list comes from a MediaListBrowserViewModel
 * scoped to the navigation_shortcut_flow graph, so other screens in that graph share it.
 * isDefaultRegister checks the list as it is now, and the observer registers later if the list
 * changes into a SODA list.
 */
package com.bytedance.auto.lite20.main.advance.embed.loginguide

import android.os.Bundle
import android.view.View
import com.bytedance.auto.lite.base.navigation.createNavViewModelLazy
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.uishell.data.MediaSource
import com.bytedance.auto.lite20.uishell.data.getMediaSource
import com.bytedance.auto.lite20.uishell.loginguide.ui.BaseLoginGuideShortcutFragment
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel

class HomeLoginGuideShortcutSodaFragment : BaseLoginGuideShortcutFragment() {

    override fun getSource(): String = "qishui"

    // Scoped to the shortcut flow nav graph; falls back to this fragment's default factory
    private val vmAudioPlay by createNavViewModelLazy(
        R.id.navigation_shortcut_flow,
        null,
        MediaListBrowserViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    /**
     * Returns false for a null or empty list; otherwise only the first item's media source
     * decides, so a list starting with any other source gives false.
     */
    private fun getSodaListHasLoaded(): Boolean {
        val list = vmAudioPlay.playList.value ?: return false
        return list.isNotEmpty() && list.first().getMediaSource() == MediaSource.SODA
    }

    override fun isDefaultRegister(): Boolean = getSodaListHasLoaded()

    override fun getTextIdBtnPositive(): Int = R.string.uishell_tip_positive_login

    override fun getTextIdBtnNegative(): Int = R.string.uishell_tip_negative_soda

    override fun getTextIdTitle(): Int = R.string.uishell_tip_title_login_soda

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every play list update, so registerLoginGuideCallback is called again on each
        // change while the list stays SODA.
        vmAudioPlay.playList.observe(viewLifecycleOwner) {
            if (getSodaListHasLoaded()) {
                vm.registerLoginGuideCallback(loginGuideCallback)
            }
        }
    }
}
