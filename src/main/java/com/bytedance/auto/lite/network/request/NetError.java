/*
 * Logs a network or parsing failure. It writes a debug line naming the kind of error, shows a
 * toast only when no network is available, and then logs the full throwable at error level for
 * every input.
 */
package com.bytedance.auto.lite.network.request;

import com.bytedance.auto.lite.base.util.ToastUtils;
import com.bytedance.auto.lite.infra.core.context.CubeContext;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.bytedance.frameworks.baselib.network.http.exception.NetworkNotAvailabeException;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class NetError {

    private static final String TAG = "NetError";
    public static void e(Throwable e) {
        if (e instanceof JsonParseException) {
            CubeLogger.d(TAG, "----数据解析异常----");
        } else if (e instanceof ConnectException) {
            CubeLogger.d(TAG, "----网络连接异常----");
        } else if (e instanceof UnknownHostException) {
            CubeLogger.d(TAG, "----网络连接失败----");
        } else if (e instanceof SocketTimeoutException) {
            CubeLogger.d(TAG, "----连接超时----");
        } else if(e instanceof NetworkNotAvailabeException){
            CubeLogger.d(TAG, "----没有连接网络----");
            ToastUtils.show("没有连接网络", CubeContext.getApplication());
        }
        // Throwables that match no branch get no debug line but are still logged here.
        CubeLogger.e(TAG,"NetError: ",e);
    }

}
