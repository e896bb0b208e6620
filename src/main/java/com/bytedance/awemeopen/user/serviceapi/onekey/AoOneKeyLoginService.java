/*
 * Declares a phone-number login service contract with the same BdpService marking. Besides a
 * synchronous host-login check, it has callback-based calls that request the host account's phone
 * number, check whether a given number is registered, and bind by phone number.
 */
package com.bytedance.awemeopen.user.serviceapi.onekey;

import android.app.Activity;

import com.bytedance.awemeopen.user.serviceapi.AoBindDouyinPhoneCallback;
import com.bytedance.awemeopen.user.serviceapi.AoHostLoginCallback;
import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(category = "手机号一键登录接口", desc = "", owner = "example_owner", since = "1.1.5", title = "手机号一键登录接口")
public interface AoOneKeyLoginService extends IBdpService {

    boolean isHostLogin();

    void startHostLogin(Activity activity, String entranceLocation, AoHostLoginCallback callback);

    void requestHostAccountPhoneNumber(AoPhoneNumberCallback callback);

    void checkPhoneNumberRegisterDouyin(String phoneNumber, AoPhoneNumberRegisterDouyinCallback callback);

    void bindDouyinByPhone(Activity activity, String phoneNumber, AoBindDouyinPhoneCallback callback);

    void forceClear();
}
