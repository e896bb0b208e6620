/*
 * Merges the void-result, no-network and auto-login callback contracts into one type for dislike
 * requests; DefaultImpls.onAutoLogin only forwards to the AutoLoginCallback default.
 */
package com.bytedance.awemeopen.common.service.dislike;

import com.bytedance.awemeopen.domain.base.template.AutoLoginCallback;
import com.bytedance.awemeopen.domain.base.template.NoNetworkCallback;
import com.bytedance.awemeopen.domain.base.template.VoidCallback;

public interface DislikeCallback extends VoidCallback, NoNetworkCallback, AutoLoginCallback {
    final class DefaultImpls {
        public static void onAutoLogin(DislikeCallback callback) {
            AutoLoginCallback.DefaultImpls.onAutoLogin(callback);
        }
    }
}
