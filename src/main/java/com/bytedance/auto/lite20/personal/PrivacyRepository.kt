/*
 * Suspend wrappers over PrivacyApi that await its Rx singles, so coroutine callers can request an
 * account-data download and query past requests. The service is created lazily on first use.
 */
package com.bytedance.auto.lite20.personal

import android.util.ArrayMap
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite20.personal.data.ApplyHistory
import com.bytedance.auto.lite20.personal.data.ApplyInfo
import com.bytedance.auto.lite20.uishell.api.ApiServer
import kotlinx.coroutines.rx2.await

object PrivacyRepository {

  private val api: PrivacyApi by lazy {
    ApiServer.getInstance().getServer(PrivacyApi::class.java)
  }

  /**
   * Sends the app id, the target email and the fixed verification method "mobile_sms_verify".
   * await suspends until the Single succeeds and rethrows its error if it fails.
   */
  suspend fun applyDownloadAccountInfo(email: String): BaseResponse2<ApplyInfo> {
    val param: MutableMap<String, Any> = ArrayMap()
    param["aid"] = CubeEnv.getAppId()
    param["email"] = email
    param["verify_way"] = "mobile_sms_verify"
    return api.applyDownloadAccountInfo(param).await()
  }

  suspend fun queryApplyHistory(): BaseResponse2<ApplyHistory> {
    return api.queryApplyHistory().await()
  }
}
