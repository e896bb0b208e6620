/*
 * Wires a shared AudioViewModel to the fragment's view lifecycle and lets subclasses start or
 * toggle audio playback from a card, building on the navigation and reporting helpers inherited
 * from HomeBaseFragment.
 */
package com.bytedance.auto.lite20.main.advance.list.base

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.AudioViewModel

abstract class HomeBaseAudioPlayFragment : HomeBaseFragment() {

    protected val vmAudio by viewModels<AudioViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is registered on the view lifecycle, not the fragment lifecycle, so it
        // follows each creation and destruction of the view.
        viewLifecycleOwner.lifecycle.addObserver(vmAudio.lifecycleObserver)
    }

    protected fun playAudioListFromCard(card: Card) {
        CubeLogger.d(logTag, "playAudioListFromCard()")
        // If the globally selected list already has this card's plid, a click only toggles play
        // and pause; otherwise playback starts from the card's schema, tagged with the
        // click_immediate action.
        if (GlobalAudio.obtainAudioPlay().selectedMediaList.id == card.plid) {
            CubeLogger.d(logTag, "AudioList from card has been selected")
            vmAudio.togglePlayPause()
        } else {
            CubeLogger.d(logTag, "Select audioList from card, schema:\n${card.schema}")
            vmAudio.tryPlayBySchema(
                Uri.parse(card.schema).appendReportSceneInfo(card, "click_immediate").toString()
            )
        }
    }
}
