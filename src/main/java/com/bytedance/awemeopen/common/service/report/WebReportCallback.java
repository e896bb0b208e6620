package com.bytedance.awemeopen.common.service.report;

/**
 * The report page's callbacks as the service hands them to the report domain.
 */
public interface WebReportCallback extends com.bytedance.awemeopen.domain.report.WebReportCallback {
}
