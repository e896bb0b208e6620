/*
 * Declares a service whose single operation creates an IPendant, plus the shared registration
 * hook.
 */
package com.bytedance.awemeopen.common.service.pendant;

import com.bytedance.awemeopen.bizmodels.pendant.IPendant;
import com.bytedance.awemeopen.common.service.IAoService;

public interface IPendantService extends IAoService {
    IPendant createPendant();

    final class DefaultImpls {
        public static void onAllServiceRegistered(IPendantService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
