/*
 * Declares the report service. report submits one report for an object and its owner, with a
 * category, a nullable reason id and a tip, and answers through a ReportCallback. The two
 * getReportReasonList overloads fetch the selectable reasons, with or without an objectId, through
 * a ReportReasonCallback. createH5ReportViewController builds a controller for a web report page
 * tied to an Activity. report and both reason lookups also take a LoginConfig.
 */
package com.bytedance.awemeopen.common.service.report;

import android.app.Activity;
import android.content.Context;

import com.bytedance.awemeopen.bizmodels.user.LoginConfig;
import com.bytedance.awemeopen.common.service.IAoService;

public interface IReportService extends IAoService {
    /**
     * 举报
     */
    void report(
            Context context,
            int reportType,
            String objectId,
            String ownerUserId,
            int reportCategoryID,
            Integer reportReasonID,
            String reportTip,
            LoginConfig loginConfig,
            ReportCallback reportCallback
    );

    /**
     * 获取举报原因列表
     */
    void getReportReasonList(
            Context context,
            int reportType,
            String objectId,
            LoginConfig loginConfig,
            ReportReasonCallback callback
    );

    /**
     * 获取举报原因列表
     */
    void getReportReasonList(
            Context context,
            int reportType,
            LoginConfig loginConfig,
            ReportReasonCallback callback
    );

    /**
     * 创建H5举报页面控制器
     */
    H5ReportViewController createH5ReportViewController(
            Activity activity,
            int reportType,
            String objectId,
            String sourcePage,
            String gdExtJson,
            WebReportCallback callback
    );

    final class DefaultImpls {
        /**
         * Forwards the registration hook to the IAoService default.
         */
        public static void onAllServiceRegistered(IReportService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
