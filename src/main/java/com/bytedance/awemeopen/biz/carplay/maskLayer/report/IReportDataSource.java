/*
 * Supplies report options for an item id asynchronously through a completion callback, plus a
 * title as an int.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer.report;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IReportDataSource {

    void getReportOptions(Context context, String awemeId, Function1<? super List<ReportOption>, Unit> completionHandler);

    int getTitle();

}
