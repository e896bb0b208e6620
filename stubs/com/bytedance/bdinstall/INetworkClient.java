// Stand-in for the closed device-register (bdinstall) SDK: the HTTP client the app lends to AppLog.
package com.bytedance.bdinstall;

import android.util.Pair;

import java.util.List;
import java.util.Map;

public interface INetworkClient {
    String get(String url, Map<String, String> requestHeaders) throws Exception;

    String post(String url, List<Pair<String, String>> params) throws Exception;

    String post(String url, byte[] bytes, String contentType) throws Exception;

    String post(String url, byte[] data, Map<String, String> requestHeaders) throws Exception;

    byte[] postStream(String url, byte[] data, Map<String, String> requestHeaders) throws Exception;
}
