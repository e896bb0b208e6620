/*
 * Passes an EditText and its context to the platform config service, doing nothing when that
 * service is not registered.
 */
package com.bytedance.auto.lite.base.ext

import android.content.Context
import android.widget.EditText
import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.config.CubePlatformConfigService

fun EditText.exeProxy(context: Context) {
    CubeServiceManager.getServiceOrNull(CubePlatformConfigService::class.java)?.handleEditText(this, context)
}
