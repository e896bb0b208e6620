/*
 * Declares a BdpService contract for the user agreement. It records and reports whether the policy
 * is permitted and supplies the agreement, privacy, logout, car-binding and third-party-sharing
 * URLs. It also lets PrivacyListener objects subscribe to agreement.
 */
package com.bytedance.auto.lite.serviceapi.api;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(category = "用户协议", desc = "用户协议", title = "用户协议")
public interface CubeUserPrivacyService extends IBdpService {
    void runBusinessJob();


    void permitPolicy();

    boolean isPolicyPermitted();


    /***
     * 用户隐私数据协议url
     * @return url
     */
    String getUserPrivacyUrl();

    /**
     * @return 用户服务协议url
     */

    String getUserAgreementUrl();

    String getAccountLogoutUrl(String source);

    String getCarAccountBindUrl();

    /***
     * 第三方账户信息共享清单url
     * @return url
     */
    String getPrivacyOtherUrl(String contentType);


    void registerListener(PrivacyListener listener);

    void unRegisterListener(PrivacyListener listener);

    /**
     * Listener added through registerListener and removed through unRegisterListener. Its one
     * method takes no arguments, so a listener learns only that agreement happened.
     */
    interface PrivacyListener {
        void onAgreed();
    }
}
