/*
 * Extension functions that separate where accessibility focus and descriptions live from where
 * clicks are handled. A view's click is forwarded to another view found by id through
 * upFindViewById, which checks the view itself, then its subtree, then each ancestor's subtree.
 * getDescView chooses or creates the view that carries the description. The click helpers set an
 * initial description, then replace it with the string the listener returns after each click. The
 * forbid helpers walk a view tree and hide nodes whose description or text matches, and several
 * helpers are exposed as data binding adapters.
 */
package com.bytedance.auto.lite.base.accessibility

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.get
import androidx.databinding.BindingAdapter
import com.bytedance.auto.lite.base.util.debounce

/**
 * 无障碍相关工具方法
 */

/**
 * 为此View添加无障碍点击特性，无障碍操作时实际点击响应给[clickView]
 */
fun View.accessibilityClickView(clickView: View) {
    // Marking the host clickable and important keeps it in the accessibility tree as a clickable
    // node, so a click action can reach the delegate below.
    isClickable = true
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun performAccessibilityAction(
            host: View,
            action: Int,
            args: Bundle?
        ): Boolean {
            // Only a click goes to clickView and is reported handled; other actions keep their
            // default handling.
            if (action != AccessibilityNodeInfoCompat.ACTION_CLICK) {
                return super.performAccessibilityAction(host, action, args)
            }
            // performClick runs clickView's own listener, such as the ones set by the description
            // helpers further down, not any listener on the host.
            clickView.performClick()
            return true
        }
    })
}

/**
 * DataBinding 适配：为此View添加无障碍点击特性
 */
@BindingAdapter("accessibilityClickViewId")
fun resetAccessibilityClick(view: View, viewId: Int) {
    view.accessibilityClickViewById(viewId)
}

/**
 * [viewId]递归向父类兄弟view寻找 并添加无障碍点击特性
 *
 * @param viewId 大View的控件id
 */
fun View.accessibilityClickViewById(viewId: Int) {
    // If no view with viewId is found anywhere up the chain, nothing is changed.
    val clickView = upFindViewById(viewId)
    clickView?.apply {
        this@accessibilityClickViewById.accessibilityClickView(this)
    }
}

/**
 * 用[contentDesc]内容实质只改变[descView]的点击属性，实质点击只响应给此View
 */
fun View.contentDescToOtherView(contentDesc: String, descView: View) {
    // The text is cleared here and moved to descView, so only descView carries it, and an
    // accessibility click on descView is passed back to this view.
    this.contentDescription = ""
    descView.contentDescription = contentDesc
    descView.accessibilityClickView(this)
}

fun View.contentDescToOtherViewId(contentDesc: String, viewId: Int) {
    getDescView(viewId)?.apply {
        this@contentDescToOtherViewId.contentDescToOtherView(contentDesc, this)
    }
}

@BindingAdapter("descToOtherView")
fun descToOtherView(view: View, viewId: Int) {
    view.contentDescToOtherViewId(view.contentDescription.toString(), viewId)
}

fun ViewGroup.forbidAccessibilityDesc(desc: String) {
    forbidAccessibilityDescList(listOf(desc))
}

fun ViewGroup.forbidAccessibilityDescList(desc: List<String>) {
    // The group itself is tested first, but even when it is hidden its children are still checked
    // and walked.
    if (desc.contains(contentDescription)) {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
    for (childIndex in 0 until childCount) {
        this[childIndex]?.let { child ->
            if (desc.contains(child.contentDescription)) {
                child.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            // TextViews are also matched on their displayed text, so a label can be hidden even
            // when it has no description.
            if (child is TextView && child.text in desc) {
                child.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            if (child is ViewGroup) {
                // Nested groups are walked recursively to any depth.
                child.forbidAccessibilityDescList(desc)
            }
        }
    }
}

@BindingAdapter("forbidDesc")
fun forbidDesc(viewGroup: ViewGroup, desc: String) {
    viewGroup.forbidAccessibilityDesc(desc)
}

@BindingAdapter("forbidDescList")
fun forbidDescList(viewGroup: ViewGroup, desc: Array<String>) {
    // The array form is for data binding and is turned into a list for the shared walk.
    viewGroup.forbidAccessibilityDescList(desc.toList())
}

/**
 * 创建[viewId]对应的view实体，最去无障碍描述使用
 * viewId对应的view实体如果是ViewGroup，需要在其子view添加一个1*1的View用于做无障碍描述
 */
private fun View.getDescView(viewId: Int): View? {
    // For example, if viewId names an ImageView, that view is returned and described directly, but
    // if it names a LinearLayout, a 1x1 child of it is used instead.
    return upFindViewById(viewId)?.run {
        if (this is ViewGroup) {
            // A ViewGroup target gains one 1x1 child per calling view, tagged with that view and
            // reused when the same view calls again.
            children.firstOrNull { it.tag === this@getDescView } ?: View(this.context).also {
                it.tag = this@getDescView
                addView(it, ViewGroup.LayoutParams(1, 1))
            }
        } else {
            this
        }
    }
}

fun View.setClickListenerWithDesc(
    initDesc: String,
    clickListener: (view: View) -> String
) {
    // Each click replaces this with the listener's return value, so the listener decides the next
    // description.
    contentDescription = initDesc
    setOnClickListener {
        contentDescription = clickListener(it)
    }
}

fun View.setClickListenerWithDescToOtherView(
    initDesc: String,
    viewId: Int,
    clickListener: (view: View) -> String
) {
    // When descView is null, the safe-call assignment below skips its right side, so the listener
    // does not run on click and no delegate is set.
    val descView = getDescView(viewId)
    descView?.apply {
        contentDescription = initDesc
    }
    setOnClickListener {
        descView?.contentDescription = clickListener(it)
    }
    descView?.apply {
        // An accessibility click on the description view is sent back to this view, which runs the
        // listener above and updates the description.
        accessibilityClickView(this@setClickListenerWithDescToOtherView)
    }
}

fun View.setDebounceClickListenerWithDesc(
    interval: Int = 500,
    initDesc: String,
    clickListener: (view: View) -> String
) {
    contentDescription = initDesc
    setOnClickListener {
        // The listener and the description update run only when debounce(interval) returns true,
        // and interval defaults to 500.
        if (debounce(interval)) {
            contentDescription = clickListener(it)
        }
    }
}

fun View.setDebounceClickListenerWithDescToOtherView(
    interval: Int = 500,
    initDesc: String,
    viewId: Int,
    clickListener: (view: View) -> String
) {
    // This pairs the views the same way as setClickListenerWithDescToOtherView, with the listener
    // gated by debounce.
    val descView = getDescView(viewId)
    descView?.apply {
        contentDescription = initDesc
    }
    setOnClickListener {
        if (debounce(interval)) {
            descView?.contentDescription = clickListener(it)
        }
    }
    descView?.apply {
        accessibilityClickView(this@setDebounceClickListenerWithDescToOtherView)
    }
}

/**
 * 指定View，从下往上找
 */
fun View.upFindViewById(viewId: Int): View? {
    // The search checks this view, then its descendants, then repeats from the parent, so the
    // nearest enclosing scope wins, and a sibling is found once the parent's findViewById reaches
    // it.
    if (this.id == viewId) {
        return this
    }
    if (this is ViewGroup) {
        val view = findViewById<View?>(viewId)
        if (view != null) {
            return view
        }
    }
    // The climb stops at the first parent that is not a View, such as the root's ViewParent or
    // null when the view is detached, and then returns null.
    parent.apply {
        if (this is View) {
            return upFindViewById(viewId)
        }
    }
    return null
}
