/*
 * Declares the low-level network service. It offers a call object built from AoHostRequest, a
 * WebSocket client created with a state listener, a synchronous request that returns AoResponse,
 * and an upload that reports through UploadCallBack. Request listeners are Kotlin Function1
 * lambdas that take an AoRequest and return Unit. The three network type constants 0, 1 and 2 are
 * declared both as interface fields and again, with the same values, inside Companion.
 */
package com.bytedance.awemeopen.servicesapi.network;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.annotation.doc.MethodDoc;
import com.bytedance.bdp.bdpbase.annotation.doc.ParamDoc;
import com.bytedance.bdp.bdpbase.annotation.doc.ReturnDoc;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

@BdpService(
        category = "网络",
        desc = "BDP 底层网络请求接口，不建议上层业务使用。",
        owner = "network.owner",
        since = "5.0.0",
        title = "底层网络请求接口"
)
public interface AoNetworkService extends IBdpService {
    //未知
    int NETWORK_TYPE_UNKNOWN = 0x00000000;
    //新的实例
    int NETWORK_TYPE_NEW_REQUEST_INSTANCE = 0x00000001;
    //宿主的实例
    int NETWORK_TYPE_HOST_REQUEST_INSTANCE = 0x00000002;

    /**
     * Refers to the single Companion object created in its static block, giving callers an object
     * reference through which to reach the same constants.
     */
    Companion COMPANION = Companion.INSTANCE;

    @MethodDoc(desc = "新的网络请求框架")
    public IAoHostNetCall newCall(@ParamDoc(desc = "请求参数") AoHostRequest aoHostRequest);

    @MethodDoc(desc = "创建一个webscoket client")
    @ReturnDoc(desc = "websocket客户端对象")
    public AoWsClient createWsClient(@ParamDoc(desc = "websocket状态监听器") AoWsClient.OnStateChangeListener listener);

    public int getNetworkType();

    public String getLibName();

    /**
     * The listener is a Kotlin function value, so a Java caller must return Unit.INSTANCE from it.
     */
    public void addNetworkRequestListener(final Function1<? super AoRequest, Unit> callback);

    public void removeNetworkRequestListener(final Function1<? super AoRequest, Unit> callback);

    @MethodDoc(desc = "同步请求bdp网络请求")
    AoResponse request(@ParamDoc(desc = "请求参数") final AoRequest AoRequest);

    @MethodDoc(desc = "upload")
    void upload(AoRequest AoRequest, UploadCallBack callBack);

    /**
     * Upload results arrive in one of three shapes. onSuccess carries the status code, status
     * message, response body as a string and an AoNetworkMetric. onFail carries the Throwable
     * along with the status code and message. onProgress passes a progress count and a total.
     */
    interface UploadCallBack {
        void onSuccess(int statusCode, String statusMessage, String response, AoNetworkMetric metric);

        void onFail(Throwable exception, int statusCode, String statusMessage);

        void onProgress(long progress, long sum);
    }

    /**
     * The private constructor allows construction only inside this class, and the static block
     * builds exactly one instance. INSTANCE is therefore set once, when the class initialises.
     */
    final class Companion {
        public static final int NETWORK_TYPE_HOST_REQUEST_INSTANCE = 2;
        public static final int NETWORK_TYPE_NEW_REQUEST_INSTANCE = 1;
        public static final int NETWORK_TYPE_UNKNOWN = 0;
        static final Companion INSTANCE;

        private Companion() {
        }

        static {
            Companion instance = new Companion();
            INSTANCE = instance;
        }
    }

}
