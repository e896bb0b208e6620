/*
 * View extension helpers that run code after layout, find the fragment owning a view, test
 * on-screen visibility, and set margins, padding and visibility. The layout helpers add a listener
 * that removes itself before running the action, so the action runs at most once. Every margin
 * setter casts layoutParams to ViewGroup.MarginLayoutParams and fails if the params are of another
 * type or missing. The single-side margin setters skip both the write and requestLayout when the
 * value is unchanged. The all-side setters always write.
 */
package com.bytedance.awemeopen.biz.carplay.base.ext

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

inline fun View.doOnLayout(crossinline action: (view: View) -> Unit) {
    // The action runs at once only if the view has been laid out and no new layout is pending.
    // Otherwise it waits for the next layout callback.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        action(this)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener is removed before the action runs, so a layout that the action
                // triggers does not run the action again.
                v.removeOnLayoutChangeListener(this)
                action(v)
            }
        })
    }
}

/**
 * Unlike doOnLayout, this always waits for the next layout callback, even if the view is already
 * laid out.
 */
inline fun View.doOnNextLayout(crossinline action: (view: View) -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            v.removeOnLayoutChangeListener(this)
            action(v)
        }
    })
}

/**
 * The lazy sequence goes from this view up through each parent that is a View and stops at the
 * first parent that is not. It returns the first non-null getViewFragmentInternal result, nearest
 * view first, or null if there is none.
 */
val View.findFragment: Fragment?
    get() = generateSequence(this) {
        it.parent as? View
    }.mapNotNull {
        getViewFragmentInternal(it)
    }.firstOrNull()

val View.isCompletelyVisible: Boolean
    get() {
        if (visibility != View.VISIBLE) return false
        if (parent == null) return false
        if (!isShown) return false
        val rect = Rect()
        // The global visible rect is clipped by the ancestors, so it shrinks when part of the view
        // is off screen or scrolled away.
        if (!getGlobalVisibleRect(rect)) return false
        // Complete only when the clipped rect covers the full size. For example, a 100x50 view
        // with 30 px scrolled off has a rect height of 20, which is below 50, so this returns
        // false.
        return rect.height() >= height && rect.width() >= width
    }


val View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * The caller may pass a rect to reuse and will receive the global visible rect. This returns true
 * when any area of the view is visible.
 */
fun View.isVisibleOnScreen(
    rect: Rect = Rect(),
): Boolean =
    getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0

/**
 * Hidden views keep their layout space here, while setVisible(false) uses GONE.
 */
fun View.setInvisible(isInvisible: Boolean) {
    visibility = if (isInvisible) {
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
}

fun View.setMargin(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    requestLayout: Boolean = true
) {
    // The params are changed in place, so the change only takes effect after a layout pass. Pass
    // false when you batch several changes and will request layout yourself.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = top
    params.leftMargin = left
    params.rightMargin = right
    params.bottomMargin = bottom
    if (requestLayout) {
        requestLayout()
    }
}

fun View.setMargin(value: Int, requestLayout: Boolean = true) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = value
    params.leftMargin = value
    params.rightMargin = value
    params.bottomMargin = value
    if (requestLayout) {
        requestLayout()
    }
}

fun View.setMarginBottom(value: Int, requestLayout: Boolean = true) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // The equality check avoids a redundant layout request when the margin is already set.
    if (params.bottomMargin != value) {
        params.bottomMargin = value
        if (requestLayout) {
            requestLayout()
        }
    }
}

fun View.setMarginEnd(value: Int, requestLayout: Boolean = true) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // Start and end are relative margins, which the layout direction resolves to left or right.
    if (params.marginEnd != value) {
        params.marginEnd = value
        if (requestLayout) {
            requestLayout()
        }
    }
}

fun View.setMarginLeft(value: Int, requestLayout: Boolean = true) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    if (params.leftMargin != value) {
        params.leftMargin = value
        if (requestLayout) {
            requestLayout()
        }
    }
}

fun View.setMarginRight(value: Int, requestLayout: Boolean = true) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    if (params.rightMargin != value) {
        params.rightMargin = value
        if (requestLayout) {
            requestLayout()
        }
    }
}

fun View.setMarginStart(value: Int, requestLayout: Boolean = true) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    if (params.marginStart != value) {
        params.marginStart = value
        if (requestLayout) {
            requestLayout()
        }
    }
}

fun View.setMarginTop(value: Int, requestLayout: Boolean = true) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    if (params.topMargin != value) {
        params.topMargin = value
        if (requestLayout) {
            requestLayout()
        }
    }
}

/**
 * Each padding helper keeps the current values of the other three sides. These helpers use
 * absolute left and right, not start and end.
 */
fun View.setPaddingBottom(value: Int) = setPadding(paddingLeft, paddingTop, paddingRight, value)

fun View.setPaddingLeft(value: Int) = setPadding(value, paddingTop, paddingRight, paddingBottom)

fun View.setPaddingRight(value: Int) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

fun View.setPaddingTop(value: Int) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

/**
 * false maps to GONE, which removes the view from layout, unlike setInvisible.
 */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
