/*
 * Callback for digg on a comment that combines the void, no-network and auto-login callback
 * contracts; DefaultImpls.onAutoLogin delegates to the AutoLoginCallback default.
 */
package com.bytedance.awemeopen.common.service.comment;

import com.bytedance.awemeopen.domain.base.template.AutoLoginCallback;
import com.bytedance.awemeopen.domain.base.template.NoNetworkCallback;
import com.bytedance.awemeopen.domain.base.template.VoidCallback;

public interface CommentDiggCallback extends VoidCallback, NoNetworkCallback, AutoLoginCallback {
    final class DefaultImpls {
        public static void onAutoLogin(CommentDiggCallback callback) {
            AutoLoginCallback.DefaultImpls.onAutoLogin(callback);
        }
    }
}
