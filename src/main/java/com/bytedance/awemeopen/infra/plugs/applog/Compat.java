package com.bytedance.awemeopen.infra.plugs.applog;

/**
 * Strategy for completing a URL's common params; DefaultCompat delegates to AppLog.
 */
public interface Compat {

    /**
     * Return original url with complete common params.
     */
    String getUrlWithCompleteCommonParams(String url);
}
