package com.bytedance.bdp.bdpbase.core;

/**
 * An app that a runtime provider contributes to the registry. BdpServiceManager creates one
 * instance per class through its no-argument constructor and keys it by class name.
 */
public interface IBdpApp {
}
