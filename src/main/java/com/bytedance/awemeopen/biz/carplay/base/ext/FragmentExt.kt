/*
 * Fragment helpers. Two of them walk up the parent-fragment chain to find a fragment by tag or by
 * predicate. Another reads the fragment stored in a view's container tag. The last two check the
 * fragment's view lifecycle or wait for a view to be created.
 */
package com.bytedance.awemeopen.biz.carplay.base.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.awemeopen.biz.carplay.R

/**
 * @Description: Fragment扩展函数
 */

fun Fragment.findParentFragmentByTag(targetTag: String): Fragment? {
    // The search starts with the receiver itself, so a fragment whose own tag matches is returned
    // before any parent is checked.
    var current: Fragment? = this
    while (current != null) {
        if (current.tag == targetTag) {
            return current
        }
        current = current.parentFragment
    }
    return null
}

fun Fragment.findParentFragmentIf(predicate: (Fragment) -> Boolean): Fragment? {
    var current: Fragment? = this
    while (current != null) {
        if (predicate(current)) {
            return current
        }
        current = current.parentFragment
    }
    return null
}

fun getViewFragmentInternal(view: View): Fragment? {
    val viewTagFragment = view.getTag(R.id.fragment_container_view_tag)
    return if (viewTagFragment is Fragment) {
        viewTagFragment
    } else {
        null
    }
}

fun Fragment?.isViewNullOrDestroyed(): Boolean {
    // A null receiver gives true through the first check. A non-null one gives true when it has no
    // view or when its view lifecycle is already DESTROYED.
    val ret = this?.view == null || viewLifecycleOwner
        .lifecycle.currentState == Lifecycle.State.DESTROYED
    return ret
}

fun Fragment.whenViewCreated(block: (LifecycleOwner) -> Unit) {
    // The fragment itself is the owner, so block runs for each new view lifecycle owner, including
    // after the view is recreated. The null emitted when a view is destroyed is skipped.
    viewLifecycleOwnerLiveData.observe(this, Observer {
        it?.let { owner ->
            block.invoke(owner)
        }
    })
}
