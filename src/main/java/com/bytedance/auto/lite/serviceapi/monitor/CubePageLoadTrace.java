/*
 * Declares a page-load trace that is started, timed through named spans, then ended with results
 * or cancelled.
 */
package com.bytedance.auto.lite.serviceapi.monitor;

public interface CubePageLoadTrace {
    // 设置页面加载起点
    void startTrace();
    void startSpan(String spanName);
    void endSpan(String spanName);
    void recordSpan(String spanName, long duration);
    // 设置页面加载耗时
    void endTrace(int results, long size);

    void cancelTrace();
}
