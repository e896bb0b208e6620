/*
 * Creates the child page fragments for the immersive pager. Only view type 1 is supported, and its
 * item source chooses the motor tab fragment or the Xigua video fragment. Each fragment gets its
 * position and the tab flag through arguments.
 */
package com.bytedance.auto.lite20.immerse.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.bytedance.auto.lite20.immerse.ui.ImmerseChildMotorTabFragment
import com.bytedance.auto.lite20.immerse.ui.ImmerseChildVideoXiguaFragment
import com.bytedance.auto.lite20.uishell.play.feeder.FeederAdapter

class ImmerseMutableAdapter(hasTab: Boolean, f: Fragment, lifecycle: Lifecycle) : FeederAdapter(f, lifecycle) {
    private val hasTab: Boolean

    init {
        this.hasTab = hasTab
    }

    override fun createFragment(position: Int): Fragment {
        // Any other view type falls through to the exception below, so a new type must be handled
        // here.
        if (getItemViewType(position) == 1) {
            val fragment: Fragment
            // Any source other than "motor", including an unexpected one, gets the video fragment.
            if (getItemSource(position) == "motor") {
                fragment = ImmerseChildMotorTabFragment()
            } else {
                fragment = ImmerseChildVideoXiguaFragment()
            }
            // The capacity of 2 matches the two entries put below.
            val args = Bundle(2)
            args.putInt("index", position)
            args.putBoolean(HAS_TAB, hasTab)
            fragment.setArguments(args)
            return fragment
        }
        throw IllegalArgumentException("immerse unknown view type")
    }

    companion object {
        /**
         * Argument key under which child fragments receive hasTab.
         */
        const val HAS_TAB: String = "has_tab"
    }
}
