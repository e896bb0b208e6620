/*
 * Feeds the immerse flow's list through the base feeder, taking page and category names from the
 * ImmerseViewModel scoped to the navigation_immerse_flow graph and supplying an
 * ImmerseMutableAdapter built with that model's hasTab flag. The adapter factory is set in init,
 * but the view model is read only when the factory is invoked, so the lazy names and the adapter
 * all use the same graph-scoped instance.
 */
package com.bytedance.auto.lite20.immerse.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.bytedance.auto.lite.base.navigation.safeNavGraphViewModels
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.adapter.ImmerseMutableAdapter
import com.bytedance.auto.lite20.immerse.vm.ImmerseViewModel

class ImmerseFeederFragment() : FeederFragment() {

    private val immerseViewModel by safeNavGraphViewModels<ImmerseViewModel>(
        R.id.navigation_immerse_flow
    )

    override val pageName: String by lazy {
        immerseViewModel.pageName
    }

    override val categoryName: String by lazy {
        // An empty category string is reported as the literal "Null". Because the value is lazy,
        // the first result is cached, so later category changes in the view model are not seen.
        immerseViewModel.getCategoryStr().takeIf { it.isNotEmpty() } ?: "Null"
    }

    init {
        CubeLogger.d(TAG, "ImmerseFeederFragment init")
        adapterCreator = { fragment: Fragment, lifecycle: Lifecycle ->
            ImmerseMutableAdapter(
                immerseViewModel.hasTab,
                fragment,
                lifecycle
            )
        }
    }

    override fun shouldAbandonListUpdate(repoId: String): Boolean {
        CubeLogger.d(TAG, "ImmerseFeederFragment repoId $repoId")
        return super.shouldAbandonListUpdate(repoId)
    }

    companion object {
        const val TAG = "ImmerseFeederFragment"
    }

}
