package com.ss.android.ugc.aweme.simkit.api;

/**
 * Adds the app's common request parameters to a play url of the app's own play endpoints.
 */
public interface ICommonParamsProcessor {
    String processUrl(String url);
}
