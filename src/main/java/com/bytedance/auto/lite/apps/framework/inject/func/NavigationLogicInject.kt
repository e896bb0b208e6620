/*
 * Adds a navigation-options filter keyed on the target URI's path, so that moving to a search or
 * immersive screen clears the back stack down to its flow.
 */
package com.bytedance.auto.lite.apps.framework.inject.func

import com.bytedance.auto.lite.apps.framework.R
import com.bytedance.auto.lite.apps.framework.inject.ILogicInject
import com.bytedance.auto.lite.base.navigation.addNavOptionsFilter

class NavigationLogicInject: ILogicInject {
    override fun inject() {
        // The filter only changes navOptions for two paths, and passes true so the flow
        // destination itself is popped too. Any other path leaves navOptions as they are.
        addNavOptionsFilter { uri, navOptions ->
            when (uri.path) {
                "/search" -> {
                    navOptions.setPopUpTo(R.id.navigation_search_flow, true)
                }
                "/hot_immerse" -> {
                    navOptions.setPopUpTo(R.id.navigation_immerse_flow, true)
                }
            }
        }
    }
}
