package com.bytedance.bdp.bdpbase.manager;

import com.bytedance.bdp.bdpbase.core.IBdpApp;
import com.bytedance.bdp.bdpbase.service.BdpServiceImplInfo;
import com.bytedance.bdp.bdpbase.service.BdpServiceInfo;

import java.util.List;
import java.util.Map;

/**
 * What a provider contributes to the registry: apps, implementation classes keyed by interface
 * name, and service descriptors. Any of them may be null, meaning no entries.
 */
public interface IBdpRuntimeProvider {
    List<Class<? extends IBdpApp>> getBdpApps();

    Map<String, BdpServiceImplInfo> getServiceClassMap();

    List<BdpServiceInfo> getServiceList();
}
