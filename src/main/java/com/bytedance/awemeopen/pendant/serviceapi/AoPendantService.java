/*
 * Service contract, declared through BdpService, whose single method produces a new pendant for
 * the caller.
 */
package com.bytedance.awemeopen.pendant.serviceapi;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(title = "挂件", since = "1.1.5", owner = "dev_alpha", category = "挂件", desc = "")
public interface AoPendantService extends IBdpService {
  IAoPendant createPendant();
}
