/*
 * Callback for fetching report reasons: it delivers a list of ReportReason through ListCallback
 * and also carries the no-network and auto-login outcomes.
 */
package com.bytedance.awemeopen.common.service.report;

import com.bytedance.awemeopen.domain.base.template.AutoLoginCallback;
import com.bytedance.awemeopen.domain.base.template.ListCallback;
import com.bytedance.awemeopen.domain.base.template.NoNetworkCallback;
import com.bytedance.awemeopen.domain.report.ReportReason;

public interface ReportReasonCallback extends ListCallback<ReportReason>, NoNetworkCallback, AutoLoginCallback {
    final class DefaultImpls {
        /**
         * Forwards to the AutoLoginCallback default; no other default is supplied here.
         */
        public static void onAutoLogin(ReportReasonCallback callback) {
            AutoLoginCallback.DefaultImpls.onAutoLogin(callback);
        }
    }
}
