/*
 * Declares paired before and after initialization callbacks, plus a carplay service pair that
 * receives the BdpManager.
 */
package com.bytedance.auto.lite.init;

import com.bytedance.bdp.bdpbase.manager.BdpManager;

public interface IBdpInitiatorHook {
    void beforeInit();

    void afterInit();

    void carplayServiceBeforeInit(BdpManager manager);

    void carplayServiceAfterInit(BdpManager manager);
}
