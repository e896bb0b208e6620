/*
 * Declares a login service contract, marked with the BdpService annotation and extending
 * IBdpService. It offers one synchronous check of host login state; the other calls return nothing
 * and report their outcome through callback objects, several taking an Activity to start from.
 */
package com.bytedance.awemeopen.user.serviceapi.normal;

import android.app.Activity;

import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenCallback;
import com.bytedance.awemeopen.user.serviceapi.AoBindDouyinCallback;
import com.bytedance.awemeopen.user.serviceapi.AoHostLoginCallback;
import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(category = "标准登录接口", desc = "", owner = "example_owner", since = "1.1.5", title = "标准登录接口")
public interface AoNormalLoginService extends IBdpService {

    boolean isHostLogin();

    void startHostLogin(Activity activity, String entranceLocation, AoHostLoginCallback callback);

    void bindDouyin(Activity activity, AoBindDouyinCallback callback);

    /**
     * Unlike bindDouyin, this takes only a callback and no Activity.
     */
    void isBindDouyin(AoBindDouyinCallback callback);

    void requestDouyinToken(Activity activity, String state, AoAccessTokenCallback callback);

    void forceClear();
}
