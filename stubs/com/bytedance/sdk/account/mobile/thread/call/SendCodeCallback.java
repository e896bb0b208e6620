// Stand-in for the closed passport account SDK: the callback of an SMS code request.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.SendCodeQueryObj;

public abstract class SendCodeCallback extends CommonCallBack<MobileApiResponse<SendCodeQueryObj>> {
}
