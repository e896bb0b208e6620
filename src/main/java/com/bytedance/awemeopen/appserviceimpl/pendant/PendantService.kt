/*
 * Implements the pendant service by handing each creation request to a PendantDomain that is built
 * lazily on first use and then reused; the result may be null.
 */
package com.bytedance.awemeopen.appserviceimpl.pendant

import com.bytedance.awemeopen.bizmodels.pendant.IPendant
import com.bytedance.awemeopen.common.service.pendant.IPendantService
import com.bytedance.awemeopen.domain.pendant.PendantDomain

class PendantService : IPendantService {
    private val pendantDomain by lazy {
        PendantDomain()
    }

    override fun createPendant(): IPendant? {
        return pendantDomain.createPendant()
    }

}
