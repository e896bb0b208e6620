/*
 * Supplies no-op onStart and onCancel, so subclasses implement only the rest of AoRequestCallback.
 */
package com.bytedance.awemeopen.infra.base.net.request

import androidx.annotation.Keep
import com.bytedance.awemeopen.infra.base.net.AoNetRequest

@Keep
abstract class BaseBdpRequestCallback : AoRequestCallback {
    override fun onStart(id: Int) {
    }

    override fun onCancel(id: Int, request: AoNetRequest) {
    }
}
