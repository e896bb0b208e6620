/*
 * Navigation host for the main graph that adds a custom dialog navigator and writes the main graph
 * id into its saved state.
 */
package com.bytedance.auto.lite.apps.framework.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.plusAssign
import androidx.navigation.fragment.NavHostFragment
import com.bytedance.auto.lite.apps.framework.R
import com.bytedance.auto.lite.base.navigation.CustomDialogFragmentNavigator

class MainNavHostFragment : NavHostFragment() {
    /**
     * Create a custom [androidx.navigation.Navigator].
     */
    override fun onCreateNavController(navController: NavController) {
        // Added to the provider before super adds the default navigators.
        navController.navigatorProvider += CustomDialogFragmentNavigator(
            requireContext(),
            childFragmentManager,
        )
        super.onCreateNavController(navController)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the main graph resource id under the key NavHostFragment uses for its graph id,
        // so a recreated host finds this graph.
        outState.putInt("android-support-nav:fragment:graphId", R.navigation.navigation_main_nav_graph)
    }
}
