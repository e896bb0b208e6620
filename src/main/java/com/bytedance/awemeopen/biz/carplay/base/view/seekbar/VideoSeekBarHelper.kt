/*
 * Finds enclosing layouts of a view and, for a seek bar, installs an enlarged touch area on its
 * outermost SupportSeekBarLayout ancestor below the root view. Installation waits for the first
 * pre-draw so that hit rectangles reflect the finished layout. It then stores the enlarged and
 * original rectangles in the manager, marks the seek bar as having a delegate and unregisters
 * itself.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.seekbar

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.awemeopen.biz.carplay.R

object VideoSeekBarHelper {
    /**
     * Walks up to, but not including, the root view and keeps the last match, so the outermost
     * ancestor of type T wins; it returns null when none matches.
     */
    inline fun <reified T> findView(view: View): T? {
        var parent = view.parent
        var child: T? = null
        val root = view.rootView
        while (parent != null && parent != root) {
            if (parent is T) {
                child = parent
            }
            parent = parent.getParent()
        }
        return child
    }

    fun initTouchDelegate(manager: SeekbarTouchDelegateManager): Boolean {
        val target = manager.getTarget()
        val context = target.context
        var targetParent = target.parent
        var supportSeekBarParent: SupportSeekBarLayout? = null
        val root = target.rootView
        while (targetParent != null && targetParent != root) {
            if (targetParent is SupportSeekBarLayout) {
                supportSeekBarParent = targetParent
            }
            targetParent = targetParent.getParent()
        }
        // Returns false without registering anything when no support layout encloses the seek bar;
        // true only means installation is scheduled.
        if (supportSeekBarParent == null) {
            return false
        }
        target.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val touchDelegateRect = Rect()
                // Uses the seek bar's own hit rect when its direct parent is the support layout,
                // otherwise the parent's hit rect, which is in the grandparent's coordinates.
                if (target.parent is SupportSeekBarLayout) {
                    target.getHitRect(touchDelegateRect)
                } else {
                    (target.parent as? View)?.getHitRect(touchDelegateRect)
                }
                val originTouchDelegateRect = Rect(touchDelegateRect)
                val resources = context.resources
                // The top moves up, the bottom moves down and the right edge moves left, so the
                // area is taller but narrower than the original.
                touchDelegateRect.top -= resources.getDimensionPixelSize(R.dimen.dimen_standard_20)
                touchDelegateRect.bottom += resources.getDimensionPixelSize(R.dimen.dimen_standard_60)
                touchDelegateRect.right -= resources.getDimensionPixelSize(R.dimen.dimen_standard_80)
                supportSeekBarParent.seekBarTouchDelegate = SeekBarTouchDelegate(manager)
                manager.expandedBound = touchDelegateRect
                manager.originBound = originTouchDelegateRect
                manager.init(true)
                target.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
        return true
    }
}
