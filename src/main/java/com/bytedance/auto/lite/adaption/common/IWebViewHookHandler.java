package com.bytedance.auto.lite.adaption.common;

/**
 * 全局 hook WebView
 */
public interface IWebViewHookHandler {

    /**
     * hook开始点
     */
    void hookWebView();

}
