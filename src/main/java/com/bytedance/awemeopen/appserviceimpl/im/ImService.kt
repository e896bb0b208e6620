/*
 * Implements the IM service by forwarding the availability check and IM opening with an activity
 * and schema to ImDomain.
 */
package com.bytedance.awemeopen.appserviceimpl.im

import android.app.Activity
import com.bytedance.awemeopen.common.service.im.IImService
import com.bytedance.awemeopen.domain.im.ImDomain

class ImService : IImService {
    override fun isAvailable(): Boolean = ImDomain.isAvailable

    override fun openIm(activity: Activity, schema: String) {
        ImDomain.openIm(activity, schema)
    }
}
