/*
 * Callback for a report submission, combining the void, no-network and auto-login outcomes with an
 * extra onDuplication outcome.
 */
package com.bytedance.awemeopen.common.service.report;

import com.bytedance.awemeopen.domain.base.template.AutoLoginCallback;
import com.bytedance.awemeopen.domain.base.template.NoNetworkCallback;
import com.bytedance.awemeopen.domain.base.template.VoidCallback;

public interface ReportCallback extends VoidCallback, NoNetworkCallback, AutoLoginCallback {
    void onDuplication();

    final class DefaultImpls {
        /**
         * Forwards to the AutoLoginCallback default, so implementers keep its behaviour.
         */
        public static void onAutoLogin(ReportCallback callback) {
            AutoLoginCallback.DefaultImpls.onAutoLogin(callback);
        }

        /**
         * Empty body: an implementer that routes onDuplication here ignores that outcome.
         */
        public static void onDuplication(ReportCallback callback) {

        }
    }
}
