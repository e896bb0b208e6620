package com.bytedance.bdp.bdpbase.service;

/**
 * Marker for every interface served by the registry. BdpManager.getService looks an implementation
 * up by the interface's class name, so each service interface extends this one.
 */
public interface IBdpService {
}
