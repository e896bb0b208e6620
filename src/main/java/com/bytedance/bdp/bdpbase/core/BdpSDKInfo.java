package com.bytedance.bdp.bdpbase.core;

/**
 * Information about the service registry itself, created once by BdpManager.getSDKInfo.
 */
public class BdpSDKInfo {
}
