/*
 * Dialog fragments are tagged with a running count, which keeps them as a strict stack whose tags
 * end in -0, -1 and so on. navigate shows the next dialog and raises the count, and popBackStack
 * lowers it and dismisses the newest dialog. The count is saved and restored with the navigator
 * state. On restore, the shared lifecycle observer is attached again to the fragments the
 * FragmentManager recreated. That observer pops the back stack when a dialog stops without
 * showing, so the count matches what is on screen.
 */
package com.bytedance.auto.lite.base.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.bytedance.auto.lite.infra.core.log.CubeLogger

/**
 * Shows dialog destinations ("custom_dialog" in a graph) as DialogFragments, like the library's
 * dialog navigator, but ignores navigate and pop while the FragmentManager has saved its state
 * (the activity is stopping), where a fragment transaction would throw.
 */
@Navigator.Name("custom_dialog")
class CustomDialogFragmentNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager
) : Navigator<CustomDialogFragmentNavigator.Destination>() {

    /**
     * Number of dialogs on this navigator's back stack, which is also the suffix of the next tag.
     * After two navigates the tags end in -0 and -1 and the count is 2.
     */
    private var dialogCount = 0

    /**
     * A dialog closed by the user (back key, outside touch) leaves the back stack as well.
     */
    private val observer = LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            // The cast holds because the observer is only attached to fragments under DIALOG_TAG,
            // and navigate requires those to be DialogFragments.
            val dialogFragment = source as DialogFragment
            // A dialog still showing at ON_STOP is stopping along with its activity, not closing,
            // so it stays on the back stack.
            if (dialogFragment.dialog?.isShowing != true) {
                // This pop comes back to popBackStack below, which removes the observer before it
                // dismisses the dialog.
                NavHostFragment.findNavController(dialogFragment).popBackStack()
            }
        }
    }

    override fun createDestination(): Destination = Destination(this)

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ): NavDestination? {
        // Returning null tells the NavController that nothing was added to the back stack.
        if (fragmentManager.isStateSaved) {
            CubeLogger.w(TAG, "navigate ignored, state already saved: ${destination.className}")
            return null
        }
        var className = destination.className
        // A class name that starts with a dot is relative, so the app's package name is put in
        // front of it.
        if (className[0] == '.') {
            className = context.packageName + className
        }
        val fragment = fragmentManager.fragmentFactory.instantiate(context.classLoader, className)
        require(fragment is DialogFragment) {
            "Dialog destination ${destination.className} is not an instance of DialogFragment"
        }
        fragment.arguments = args
        fragment.lifecycle.addObserver(observer)
        // Post-increment: the tag uses the current count, and the count grows afterwards.
        fragment.show(fragmentManager, DIALOG_TAG + dialogCount++)
        return destination
    }

    override fun popBackStack(): Boolean {
        // None of this navigator's dialogs are on the stack, so the NavController is told the pop
        // failed.
        if (dialogCount == 0) {
            return false
        }
        if (fragmentManager.isStateSaved) {
            CubeLogger.w(TAG, "popBackStack ignored, state already saved")
            return false
        }
        // Pre-decrement: with a count of 2 this looks up the tag ending -1, the newest dialog, and
        // leaves the count at 1. If no fragment is found, the pop still counts as done.
        val existing = fragmentManager.findFragmentByTag(DIALOG_TAG + --dialogCount)
        if (existing != null) {
            // The observer is removed first, so the ON_STOP that dismiss causes does not pop a
            // second time.
            existing.lifecycle.removeObserver(observer)
            (existing as DialogFragment).dismiss()
        }
        return true
    }

    override fun onSaveState(): Bundle {
        return Bundle().apply { putInt(KEY_DIALOG_COUNT, dialogCount) }
    }

    override fun onRestoreState(savedState: Bundle) {
        dialogCount = savedState.getInt(KEY_DIALOG_COUNT, 0)
        // Observers are not part of the saved state, so each restored dialog gets the observer
        // again. A tag with no fragment is skipped.
        for (index in 0 until dialogCount) {
            val fragment = fragmentManager.findFragmentByTag(DIALOG_TAG + index)
            fragment?.lifecycle?.addObserver(observer)
        }
    }

    class Destination(navigator: Navigator<out DialogFragmentNavigator.Destination>) :
        DialogFragmentNavigator.Destination(navigator)

    companion object {
        private const val TAG = "CustomDialogNavigator"
        private const val DIALOG_TAG = "androidx-nav-custom-dialog-"
        private const val KEY_DIALOG_COUNT = "custom-dialog-count"
    }
}
