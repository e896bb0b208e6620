/*
 * Builds a navigation that carries a TraceParams. The caller sets action and fills params, then
 * either binds them to a fragment's arguments or starts an activity. Both paths stamp the trace
 * time and put it under "key.trace.params" inside the "params" Bundle.
 */
package com.bytedance.awemeopen.biz.carplay.base.jump

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.base.utils.ActivityUtils

class JumpAction private constructor(val traceParams: TraceParams) {
    companion object {
        /**
         * Only hostEnterFrom is kept; a null argument gives an empty string, and the given
         * timestamp and playFrom are not carried over.
         */
        fun from(params: TraceParams?): JumpAction {
            return from(params?.hostEnterFrom)
        }

        fun from(hostEnterFrom: String?): JumpAction {
            return JumpAction(TraceParams(hostEnterFrom ?: ""))
        }
    }

    var action: String? = null
    val params = Bundle()

    /**
     * Replaces the fragment's whole arguments Bundle.
     */
    fun bind(fragment: Fragment) {
        val arguments = Bundle()
        traceParams.begin()
        params.putSerializable("key.trace.params", traceParams)
        arguments.putBundle("params", params)
        fragment.arguments = arguments
    }

    fun jump(context: Context, cls: Class<*>, launcher: ActivityResultLauncher<Intent>? = null) {
        val intent = Intent(context, cls)
        // A null or empty action leaves the intent's action unset.
        if (!action.isNullOrEmpty()) {
            intent.setAction(action)
        }
        traceParams.begin()
        params.putSerializable("key.trace.params", traceParams)
        intent.putExtra("params", params)
        ActivityUtils.startActivityOrByLauncher(context, intent, launcher)
    }
}
