// Stand-in for the closed passport account SDK: the callback of a sign-in with mobile number and SMS code.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.QuickLoginQueryObj;

public abstract class QuickLoginCallback extends CommonCallBack<MobileApiResponse<QuickLoginQueryObj>> {
}
