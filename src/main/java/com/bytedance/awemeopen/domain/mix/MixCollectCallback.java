/*
 * Merges the void, no-network and auto-login callback contracts into one interface used for
 * collecting.
 */
package com.bytedance.awemeopen.domain.mix;

import com.bytedance.awemeopen.domain.base.template.AutoLoginCallback;
import com.bytedance.awemeopen.domain.base.template.NoNetworkCallback;
import com.bytedance.awemeopen.domain.base.template.VoidCallback;

public interface MixCollectCallback extends VoidCallback, NoNetworkCallback, AutoLoginCallback {

    final class DefaultImpls {

        /**
         * Java-side default for onAutoLogin that only forwards to the shared AutoLoginCallback
         * default, so implementers can delegate to it.
         */
        public static void onAutoLogin(MixCollectCallback mixCollectCallback) {
            AutoLoginCallback.DefaultImpls.onAutoLogin(mixCollectCallback);
        }

    }
}
