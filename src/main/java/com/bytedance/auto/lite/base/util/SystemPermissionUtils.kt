/*
 * Checks runtime permissions through ContextCompat and, from a BaseFragment, requests only the
 * ones still denied. The listener gets an entry for each requested permission, with already
 * granted ones as true.
 */
package com.bytedance.auto.lite.base.util

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.bytedance.auto.lite.base.core.ui.BaseFragment

fun checkPermissions(context: Context, permissions: Array<String>): Boolean =
    context.getDeniedPermissions(permissions).isEmpty()

private fun Context.getDeniedPermissions(array: Array<String>): List<String> {
    val deniedPermissionList = mutableListOf<String>()
    array.forEach { permission ->
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
            deniedPermissionList.add(permission)
        }
    }
    return deniedPermissionList.toList()
}

fun BaseFragment.requestSystemPermissions(
    permissions: Array<String>,
    listener: (Map<String, Boolean>) -> Unit
) {
    val deniedPermissionList: List<String> = requireContext().getDeniedPermissions(permissions)
    val isNeedCheck: Boolean = deniedPermissionList.isNotEmpty()

    if (isNeedCheck) {
        requestMultiPermissions(
            deniedPermissionList.toTypedArray()
        ) {
            // Already granted permissions start as true, and the request's results overwrite the
            // denied ones. For example, CAMERA granted and LOCATION denied, then refused, gives
            // {CAMERA=true, LOCATION=false}.
            val resultMap = permissions.map { it to true }.toMap().toMutableMap()
            it.entries.forEach { entry ->
                resultMap[entry.key] = entry.value
            }
            listener(resultMap)
        }
    } else {
        // Nothing is denied, so every permission is reported as granted without a request.
        listener(permissions.map { it to true }.toMap())
    }
}
