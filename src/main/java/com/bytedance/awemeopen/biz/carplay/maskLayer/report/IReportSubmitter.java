/*
 * Submits a report with reason id, reason text and description, answering through a callback, and
 * exposes the target item id.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IReportSubmitter {

    void submit(int reasonId, String reasonText, String reportDesc, Function1<? super ReportResultListener, Unit> completionHandler);

    String getAwemeId();
}
