/*
 * Gathers the app's account network calls in one singleton: QR-code login and binding, grant
 * ticket and grant code requests, passport logins, SMS login and mobile binding, and partner and
 * car account binding and unbinding. Three services are built lazily through ApiServiceManager and
 * return RxJava Singles, each with a fixed base host. The passport paths go through
 * BDAccountDelegate's common request proxy instead, and they report either to a callback the
 * caller passes in or to an SdkResponse that wraps a coroutine continuation. The scope strings
 * come from getScope and getOptionalScope, and both grow when the remote qishui flag is on.
 * requestGrantCode takes a grant ticket, which the comments pair with requestGrantTicket.
 */
package com.bytedance.auto.lite.account.data

import android.util.ArrayMap
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.api.BaseApi
import com.bytedance.auto.lite.account.api.DouYinApi
import com.bytedance.auto.lite.account.api.TouTiaoApi
import com.bytedance.auto.lite.account.core.SdkResponse
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.netconfig.NetConfigManager
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.sdk.account.api.call.AbsApiCall
import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.api.response.CommonRequestResponse
import com.bytedance.sdk.account.impl.BDAccountDelegate
import com.bytedance.sdk.account.mobile.query.QuickLoginQueryObj
import com.bytedance.sdk.account.mobile.query.SendCodeQueryObj
import com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Holds no mutable state apart from the three lazy services, so its methods may be called from any
 * caller and in any order.
 */
object Repository {
    private const val TAG = "Account"
    private const val DOMAIN = "https://backend.example"

    /**
     * Built on first use rather than when the object loads, so ApiServiceManager is not touched
     * until a QR call for this account type needs it.
     */
    private val douYinServer: DouYinApi by lazy {
        ApiServiceManager.getContentApiService(
            DouYinApi::class.java,
            "https://open.douyin.com"
        )
    }

    private val touTiaoServer: TouTiaoApi by lazy {
        ApiServiceManager.getContentApiService(
            TouTiaoApi::class.java,
            "https://open.snssdk.com",
        )
    }

    /**
     * Serves every platform other than DouYin and TouTiao, as well as bind lists, unbinding and
     * the car account calls, all on DOMAIN.
     */
    private val baseServer: BaseApi by lazy {
        ApiServiceManager.getContentApiService(BaseApi::class.java, DOMAIN)
    }

    /**
     * Reads the remote config under the keys "qishui" then "support", with true as the default, so
     * the extra scopes are requested unless the config turns them off.
     */
    private fun enableQiShui(): Boolean {
        return NetConfigManager.getValueByKeysWithDefault(true, "qishui", "support")
    }

    /**
     * 授权Scope：三个必需授权，开启汽水时追加汽水相关授权
     */
    private fun getScope(): String {
        // Example: with the flag on, the result is the three required scopes followed by the three
        // luna.vohico scopes, joined by commas with no spaces, six entries in all.
        val scope = StringBuilder("user_info,fans.list,following.list")

        if (enableQiShui()) {
            scope.append(
                ",luna.vohico.liked_list,luna.vohico.member,luna.vohico.collection_write"
            )
        }

        return scope.toString()
    }

    /**
     * Appends the same extra scopes as getScope, but after "mobile". Its result goes under
     * optional_scope_check, while getScope's result goes under scope.
     */
    private fun getOptionalScope(): String {
        val scope = StringBuilder("mobile")

        if (enableQiShui()) {
            scope.append(
                ",luna.vohico.liked_list,luna.vohico.member,luna.vohico.collection_write"
            )
        }

        return scope.toString()
    }

    //登录二维码
    fun getLoginQrCode(): Single<PassportResponse<QrCode>> {
        CubeLogger.d(TAG, "getLoginQrCode")
        // Each call builds the query map fresh, so getScope and getOptionalScope read the remote
        // flag at request time.
        val queries = ArrayMap<String, String>()
        queries["scope"] = getScope()
        queries["optional_scope_check"] = getOptionalScope()
        queries["client_key"] = "YOUR_DOUYIN_CLIENT_KEY"//抖音
        queries["state"] = ""
        // DOMAIN is sent with its scheme removed, which leaves only the host part. The same value
        // is built the same way in every QR request and check.
        queries["next"] = DOMAIN.replace("https://", "")
        // Returns the whole PassportResponse so the caller can inspect its fields. getBindQrCode,
        // by contrast, maps the response down to its data.
        return douYinServer.getQrCode(queries)
    }

    //绑定二维码
    fun getBindQrCode(accountType: AccountType): Single<QrCode> {
        CubeLogger.d(TAG, "getBindQrCode, accountType: ${accountType.platform}")
        // The DouYin and TouTiao QR codes come from their own open-platform services. Every other
        // account type asks baseServer and sends only platform_id.
        return when (accountType) {
            AccountType.DouYin -> {
                val queries = HashMap<String, String>()
                queries["scope"] = getScope()
                queries["optional_scope_check"] = getOptionalScope()
                queries["state"] = ""
                queries["next"] = DOMAIN.replace("https://", "")
                queries["client_key"] = "YOUR_DOUYIN_CLIENT_KEY"
                douYinServer.getQrCode(queries)
                    .map { it.data }
            }
            AccountType.TouTiao -> {
                val queries = HashMap<String, String>()
                // TouTiao always uses the fixed base scopes and never adds the qishui scopes,
                // whatever the remote flag says.
                queries["scope"] = "user_info,fans.list,following.list"
                queries["optional_scope_check"] = "mobile"
                queries["state"] = ""
                queries["next"] = DOMAIN.replace("https://", "")
                queries["client_key"] = "YOUR_TOUTIAO_CLIENT_KEY"
                touTiaoServer.getQrCode(queries)
                    .map { it.data }
            }
            else -> {
                //其他平台的二维码由服务端获取
                val queries = HashMap<String, Any?>()
                // platform_id carries accountType.platform unchanged, so the backend decides which
                // platform's QR code to return.
                queries["platform_id"] = accountType.platform
                baseServer.getQrCode(queries)
                    .map { it.data }
            }
        }
    }

    //登录的二维码检查
    fun checkLoginQrCode(token: String): Single<PassportResponse<QrCodeStatus>> {
        CubeLogger.d(TAG, "checkLoginQrCode")
        // Only user_info is sent as the scope here, whatever scopes were asked for when the code
        // was created.
        return douYinServer.checkQrCode(ArrayMap<String, String>().apply {
            put("token", token)
            put("scope", "user_info")
            put("next", DOMAIN.replace("https://", ""))
        })
    }

    //绑定的二维码检查
    fun checkBindQrCode(
        token: String,
        accountType: AccountType
    ): Single<QrCodeStatus> {
        CubeLogger.d(TAG, "checkBindQrCode, accountType: ${accountType.platform}")
        return when (accountType) {
            // The platform services mark a failed check with msg equal to "error". That case is
            // replaced with a QrCodeStatus whose status is "error" and which carries the token;
            // any other response passes its data on. Transport failures still arrive as Single
            // errors.
            AccountType.DouYin -> {
                douYinServer.checkQrCode(ArrayMap<String, String>().apply {
                    put("token", token)
                    put("scope", "user_info")
                    put("next", DOMAIN.replace("https://", ""))
                }).map { if (it.msg == "error") QrCodeStatus(token = token, status = "error") else it.data }
            }
            AccountType.TouTiao -> {
                touTiaoServer.checkQrCode(ArrayMap<String, String>().apply {
                    put("token", token)
                    put("scope", "user_info")
                    put("next", DOMAIN.replace("https://", ""))
                }).map { if (it.msg == "error") QrCodeStatus(token = token, status = "error") else it.data }
            }
            else -> {
                baseServer.checkQrCode(ArrayMap<String, Any?>().apply {
                    put("platform_id", accountType.platform)
                    put("token", token)
                }).map {
                    // The backend reports failure through success being false. Its msg is copied
                    // into errorMsg so the caller gets the same error-status shape as in the
                    // platform branches.
                    if (it.success) it.data else QrCodeStatus(token = token, status = "error", errorMsg = it.msg)
                }
            }
        }
    }

    //获取授权ticket
    fun requestGrantTicket(callback: AbsApiCall<CommonRequestResponse>) {
        CubeLogger.d(TAG, "requestGrantTicket()")
        // The path is passed through addNetCommonParams before it is posted. The same step is
        // repeated for every passport path in this object.
        val url =
            CubeAppLogger.addNetCommonParams("/passport/open/authorize/ticket", true)
        val params = ArrayMap<String, String>()
        params["client_key"] = "YOUR_GRANT_CLIENT_KEY"
        params["scope"] = "user_info"
        // Returns nothing: the ticket, or the failure, reaches the caller only through callback.
        BDAccountDelegate.getCommonRequestProxy()
            .doCommonPostRequestPath(url, params, callback)
    }

    //通过授权ticket获取授权code
    fun requestGrantCode(
        grantTicket: String,
        callback: AbsApiCall<CommonRequestResponse>
    ) {
        CubeLogger.d(TAG, "requestGrantCode()")
        val url = CubeAppLogger.addNetCommonParams("/passport/open/authorize", true)
        val params = ArrayMap<String, String>()
        params["client_key"] = "YOUR_GRANT_CLIENT_KEY"
        params["scope"] = "user_info"
        params["response_type"] = "code"
        // The ticket comes from the grant ticket step, and response_type code asks for an
        // authorization code in return.
        params["ticket"] = grantTicket

        BDAccountDelegate.getCommonRequestProxy()
            .doCommonPostRequestPath(url, params, callback)
    }

    //通过授权code登录账号
    suspend fun loginByCode(grantCode: String?): CommonRequestResponse = suspendCancellableCoroutine {
        // The lambda receives the continuation, and SdkResponse(it) is given it so that the
        // proxy's callback resumes the suspended caller with the CommonRequestResponse.
        val url = CubeAppLogger.addNetCommonParams("/passport/auth/bind_with_mobile_login", true)
        val params = ArrayMap<String, String?>()
        params["code"] = grantCode
        params["aid"] = CubeEnv.getAppId().toString()
        params["platform_app_id"] = "1013"
        params["need_mobile"] = "1"
        params["check_mobile"] = "1"
        // Only the key names are logged, so the grant code itself stays out of the log.
        CubeLogger.d(TAG, "loginByCode params: ${params.keys}")
        BDAccountDelegate.getCommonRequestProxy().doCommonPostRequestPath(url, params, SdkResponse(it))
    }

    //通过access_token登录账号
    fun loginByAccessToken(
        accessToken: String,
        openId: String,
        callback: AbsApiCall<CommonRequestResponse>
    ) {
        CubeLogger.d(TAG, "loginByAccessToken")
        val url = CubeAppLogger.addNetCommonParams("/passport/login_by_access_token", true)
        val params = ArrayMap<String, String>()
        params["access_token"] = accessToken
        params["open_id"] = openId
        // Reports only through callback. The openId passed in is sent as open_id next to the
        // token.
        BDAccountDelegate.getCommonRequestProxy()
            .doCommonPostRequestPath(url, params, callback)
    }

    //获取PartnerBind列表
    fun getPartnerBindList(partnerType: String?): Single<List<Account>> {
        CubeLogger.d(TAG, "getPartnerBindList()")
        // with_tsp follows CubePlatformConfig.unbindCarAccount(), and with_cp is always true.
        // third_account_type is added only when partnerType is non-null, so a null sends the
        // request without that key.
        return baseServer.getBindList(HashMap<String, Any?>().apply {
            put("with_tsp", CubePlatformConfig.unbindCarAccount())
            put("with_cp", true)
            if (partnerType != null) {
                put(
                    "third_account_type",
                    partnerType
                )
            }
            // Runs inside apply, so it logs once while the map is being built, before the request
            // is sent.
            CubeLogger.d(TAG, "getPartnerBindList() == $partnerType")
        }).map { it.data }
    }

    //对账号进行解绑
    fun unbindPartnerAccount(bindId: Int, platform: String): Single<Boolean> {
        CubeLogger.d(TAG, "unbindPartnerAccount(), bindId: $bindId, platform: $platform")
        // Maps the response to its success flag, so false means the backend declined. Network
        // errors still come through as Single errors.
        return baseServer.unbindAccount(ArrayMap<String, String>().apply {
            put("bind_id", bindId.toString())
            put("platform_id", platform)
        }).map { it.success }
    }

    //内部账号解绑三方平台
    fun unbindInternalAccount(platformName: String, response: AbsApiCall<CommonRequestResponse>) {
        CubeLogger.d(TAG, "unbindInternalAccount(), platformName: $platformName")
        // Unlike unbindPartnerAccount, this goes through the passport proxy and names the platform
        // by platformName rather than by a bind id.
        val url = CubeAppLogger.addNetCommonParams("/passport/auth/unbind", true)
        val params = ArrayMap<String, String>()
        params["platform"] = platformName

        BDAccountDelegate.getCommonRequestProxy()
            .doCommonPostRequestPath(url, params, response)
    }

    //获取绑定车机账号信息
    fun syncBindRelationShip(accountId: String, type: String): Single<CarAccountBind> {
        CubeLogger.d(TAG, "syncBindRelationShip(), accountId: $accountId, type: $type")
        // Identifies the account by the third_account_type and third_account_id pair and emits
        // only the response's data.
        return baseServer.syncBindRelationShip(ArrayMap<String, String>().apply {
            put("third_account_type", type)
            put("third_account_id", accountId)
        }).map { it.data }
    }

    //车机账号解绑
    fun unBindCarAccount(accountId: String, type: String): Single<Boolean> {
        // The device serial is the platform uuid with its surrounding whitespace trimmed.
        // bindCarAccount sends the same value, so binding and unbinding identify the device the
        // same way.
        val deviceSn = PlatformLoader.getPlatform().deviceInfo.uuid.trim()
        CubeLogger.d(TAG, "unBindCarAccount(), accountId: $accountId, type: $type, uuid: $deviceSn")
        return baseServer.unBindCarAccount(ArrayMap<String, String>().apply {
            put("third_account_type", type)
            put("third_account_id", accountId)
            put("device_sn", deviceSn)
        }).map {
            CubeLogger.d(TAG, "unBindCarAccount(), response: ${it.success}, message: ${it.msg}")
            it.success
        }
    }

    //车机账号登录
    fun syncLoginWithCarAccount(
        accountId: String,
        type: String,
        extra: Map<String, String>?
    ): Single<AccessToken> {
        CubeLogger.d(TAG, "syncLoginWithCarAccount, accountId: $accountId")
        return baseServer.syncLoginWithCarAccount(
            ArrayMap<String, String>().apply {
                put("third_account_type", type)
                put("third_account_id", accountId)
                // The extra entries are added last, so a key in extra that matches
                // third_account_type or third_account_id overrides that value. A null extra adds
                // nothing.
                extra?.let {
                    putAll(extra)
                }
            }
        ).map { it.data }
    }

    // 手机号验证码登录
    suspend fun loginByMobile(phoneNum: String?, code: String?): MobileApiResponse<QuickLoginQueryObj?> =
        suspendCancellableCoroutine { continuation ->
            AccountManager.instance().loginByMobile(phoneNum, code, object : QuickLoginCallback() {
                override fun onError(
                    response: MobileApiResponse<QuickLoginQueryObj?>?,
                    errorCode: Int
                ) {
                    // Writes errorCode into the response's error field before resuming, so the
                    // caller reads success and failure from the one returned object. A null
                    // response resumes nothing.
                    response?.apply {
                        error = errorCode
                        continuation.resume(this)
                    }
                }

                // Resumes only while the coroutine is still active, so a cancelled caller is not
                // resumed.
                override fun onSuccess(response: MobileApiResponse<QuickLoginQueryObj?>?) {
                    response?.let {
                        if (continuation.isActive) {
                            continuation.resume(it)
                        }
                    }
                }
            })
        }

    // 发送短信验证码
    suspend fun sendSmsCode(phoneNum: String?, codeCategory: Int): MobileApiResponse<SendCodeQueryObj?> =
        suspendCancellableCoroutine { continuation ->
            AccountManager.instance().sendCode(phoneNum, codeCategory, object : SendCodeCallback() {
                // Handles the send-code callback the same way loginByMobile does: the errorCode is
                // stored in the response before resuming.
                override fun onError(response: MobileApiResponse<SendCodeQueryObj?>?, errorCode: Int) {
                    response?.apply {
                        error = errorCode
                        continuation.resume(this)
                    }
                }

                override fun onSuccess(response: MobileApiResponse<SendCodeQueryObj?>?) {
                    response?.let {
                        if (continuation.isActive) {
                            continuation.resume(it)
                        }
                    }
                }
            })
        }

    // 内部账号，手机号绑定
    suspend fun bindMobile(
        phoneNum: String?,
        code: String?,
        profileKey: String?
    ): CommonRequestResponse = suspendCancellableCoroutine {
        // ArrayMap accepts null values, so a missing phone number, code or profile key is passed
        // to the proxy as a null entry rather than left out.
        val params = ArrayMap<String, String?>().apply {
            put("mobile", phoneNum)
            put("code", code)
            put("profile_key", profileKey)
        }
        CubeLogger.d(TAG, "bindMobile params: ${params.keys}")
        // The result comes back through SdkResponse wrapping the continuation, as in loginByCode.
        val url = CubeAppLogger.addNetCommonParams("/passport/mobile/bind_login", true)
        BDAccountDelegate.getCommonRequestProxy().doCommonPostRequestPath(url, params, SdkResponse(it))
    }

    // 内部账号，绑定车机账号
    suspend fun bindCarAccount(
        grantTicket: String?,
        accountId: String?,
        acountType: String?,
        extra: Map<String, String?>?
    ): BaseResponse<String> {
        val deviceSn = PlatformLoader.getPlatform().deviceInfo.uuid.trim()
        CubeLogger.d(TAG, "bindCarAccount: $accountId, uuid: $deviceSn")
        val map = ArrayMap<String, String?>()
        // The misspelled acountType is sent as third_account_type, and the grantTicket argument
        // goes in under grant_code.
        map.put("third_account_type", acountType)
        map.put("third_account_id", accountId)
        map.put("device_sn", deviceSn)
        map.put("grant_code", grantTicket)
        // The extra entries are copied after the fixed keys, so a matching key in extra replaces
        // device_sn, grant_code or the account fields. Null values are copied as they are.
        if (extra != null) {
            for (entry in extra.entries) {
                map.put(entry.key, entry.value)
            }
        }

        // Suspends until the Single emits its item; an error is thrown from here.
        return baseServer.bindCarAccount(map).await()
    }

    // 内部账号，通过授权code绑定三方平台
    suspend fun bindInternalAccountByCode(
        openId: String?,
        platformName: String?,
        code: String?,
    ): CommonRequestResponse = suspendCancellableCoroutine {
        CubeLogger.d(TAG, "bindInternalAccountByCode(), platformName: $platformName")
        val params = ArrayMap<String, String?>()
        params["code"] = code
        params["aid"] = CubeEnv.getAppId().toString()
        // platform_app_id takes openId here, whereas loginByCode sends a fixed value under the
        // same key.
        params["platform_app_id"] = openId
        params["platform"] = platformName

        val url = CubeAppLogger.addNetCommonParams("/passport/auth/bind", true)
        BDAccountDelegate.getCommonRequestProxy().doCommonPostRequestPath(url, params, SdkResponse(it))
    }

    // 取消注销并登录
    suspend fun cancelLogoffAndLogin(token: String?): CommonRequestResponse = suspendCancellableCoroutine {
        val params = ArrayMap<String, String?>()
        params["aid"] = CubeEnv.getAppId().toString()
        params["token"] = token
        // Only the key names are logged, so the token value stays out of the log. The result comes
        // back through SdkResponse when the proxy responds.
        CubeLogger.d(TAG, "cancelLogoffAndLogin params: ${params.keys}")
        val url = CubeAppLogger.addNetCommonParams("/passport/cancel/login", true)
        BDAccountDelegate.getCommonRequestProxy().doCommonPostRequestPath(url, params, SdkResponse(it))
    }
}
