/*
 * Finds the nearest TraceParams for a fragment by checking the fragment itself, then its parent
 * fragments, then the activity.
 */
package com.bytedance.awemeopen.biz.carplay.base.jump

import androidx.fragment.app.Fragment

/**
 * Never returns null: the fallback is a new TraceParams with an empty hostEnterFrom and a zero
 * timestamp.
 */
fun Fragment.findTraceParams(): TraceParams {
    return findTraceParamsOrNull() ?: TraceParams()
}

/**
 * Only the top-level fragment checks the activity. For a child inside a parent, the lookup goes
 * child, then parent, then activity.
 */
fun Fragment.findTraceParamsOrNull(): TraceParams? {
    val source = this
    if (source is TraceParamsSource) {
        val traceParams = source.getTraceParams()
        if (traceParams != null) {
            return traceParams
        }
    }

    val parent = source.parentFragment
    if (parent != null) {
        return parent.findTraceParamsOrNull()
    }

    val activity = source.activity
    if (activity is TraceParamsSource) {
        return activity.getTraceParams()
    }

    return null
}
