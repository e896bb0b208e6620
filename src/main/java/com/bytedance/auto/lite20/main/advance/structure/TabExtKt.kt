/*
 * Maps a tab's category string to a lambda that builds the fragment for that tab. Four category
 * ids get their own fragment types. Any other category, including TAB_ID_SODA_LITE, gets a
 * HomeListFragment that carries the category in its arguments.
 */
package com.bytedance.auto.lite20.main.advance.structure

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bytedance.auto.lite20.main.advance.embed.HomeEmbedFragment
import com.bytedance.auto.lite20.main.advance.embed.HomeSeriesEmbedFragment
import com.bytedance.auto.lite20.main.advance.list.data.TabItem
import com.bytedance.auto.lite20.main.advance.list.page.HomeListFragment
import com.bytedance.auto.lite20.main.soda.ui.HomeSodaFragment
import com.bytedance.auto.lite20.main.toutiao.ui.HomeToutiaoAudioFragment

const val TAB_ID_SHORTPLAY = "shortplay"
const val TAB_ID_DOUYIN = "douyin"
const val TAB_ID_TOUTIAO = "toutiao_feed_player"
const val TAB_ID_SODA_AIR = "qishui_feed_player"
const val TAB_ID_SODA_LITE = "qishui_lite"

/**
 * Returns a factory rather than a fragment, so each call of the lambda creates a new fragment
 * instance.
 */
fun TabItem.fragmentFactory(): () -> Fragment {
    return when (category) {
        TAB_ID_SHORTPLAY -> {
            { HomeSeriesEmbedFragment() }
        }

        TAB_ID_DOUYIN -> {
            { HomeEmbedFragment() }
        }

        TAB_ID_SODA_AIR -> {
            { HomeSodaFragment() }
        }

        TAB_ID_TOUTIAO -> {
            { HomeToutiaoAudioFragment() }
        }

        else -> {
            {
                HomeListFragment().apply {
                    // Only this branch passes arguments, storing the tab's category under the key
                    // "category" for the list fragment to read.
                    arguments = bundleOf(
                        "category" to category
                    )
                }
            }
        }
    }

}
