/*
 * Decides whether a page may call a bridge method by matching its URL against rules held in the
 * shared GeckoAuthManager. auth runs authWrapper, which settles public methods, disabled auth and
 * empty, local-file or non-HTTP URLs, then applies privilege overrides and picks the rule list
 * keyed by the page's domain for newAuthCheck. Only TRUE and FALSE are final; every other
 * GeckoAuthResult goes to the injected IGeckoAuthRollback, whose answer is used instead.
 */
package com.bytedance.sdk.bytebridge.web.auth.sepc.gecko

import android.text.TextUtils
import com.bytedance.sdk.bytebridge.base.ByteBridge
import com.bytedance.sdk.bytebridge.base.model.BridgeInfo
import com.bytedance.sdk.bytebridge.base.model.BridgeMethodInfo
import com.bytedance.sdk.bytebridge.base.utils.BridgeUtils
import com.bytedance.sdk.bytebridge.base.utils.Logger
import com.bytedance.sdk.bytebridge.web.auth.AbsJsAuthFilter
import com.bytedance.sdk.bytebridge.web.auth.sepc.gecko.model.GeckoAuthConfig
import com.bytedance.sdk.bytebridge.web.auth.sepc.gecko.model.GeckoAuthResult
import com.bytedance.sdk.bytebridge.web.auth.sepc.gecko.model.GeckoAuthRule
import com.bytedance.sdk.bytebridge.web.context.JsContext
import java.util.Locale
import java.util.regex.Pattern

class GeckoAuthFilter(
    private val geckoAuthConfig: GeckoAuthConfig,
    private val authRollback: IGeckoAuthRollback
) : AbsJsAuthFilter() {
    companion object {
        private const val TAG = "ByteBridge-GeckoAuthFilter"
    }

    init {
        // This writes into a shared singleton, so the manager keeps whichever filter's config was
        // set last.
        GeckoAuthManager.geckoAuthConfig = geckoAuthConfig
    }

    private fun authWrapper(bridgeInfo: BridgeInfo, callContext: JsContext): GeckoAuthResult {
        // 拉取鉴权规则
        GeckoAuthManager.fetchAuthRule(geckoAuthConfig, callContext)
        // 需要允许public接口不走Gecko校验
        if (bridgeInfo.bridgeMethodInfo.methodPrivilege == "public") {
            // Public methods pass here even when auth is disabled or the URL is unusable. The
            // comparison is case-sensitive and uses the privilege from before any override.
            return GeckoAuthResult.TRUE
        }
        // With Gecko auth off, the rollback handler decides every non-public method.
        if (!geckoAuthConfig.enableGeckoAuth) {
            // 未开启走Gecko校验直接返回一个异常码，然后走回滚逻辑
            return GeckoAuthResult.EXCEPTION_ROLLBACK
        }
        var url = callContext.urlForAuth
        var bridgeMethodInfo = bridgeInfo.bridgeMethodInfo
        val localFileUrl = geckoAuthConfig.localFileUrl
        if (TextUtils.isEmpty(url)) {
            callContext.monitor(GeckoErrorType.GECKO_AUTH_MISSING_INFO)
            // 传入的数据存在空的情况，返回异常码，走回滚逻辑
            return GeckoAuthResult.EXCEPTION_EMPTY_URL
        } else if (!TextUtils.isEmpty(localFileUrl) && url.startsWith(localFileUrl)) {
            // A URL starting with the configured local prefix is accepted without rules. The
            // emptiness check matters because every URL starts with an empty string.
            callContext.monitor(GeckoErrorType.GECKO_AUTH_FOUND_LOCAL_FILE_URL)
            // 本地文件直接返回成功
            return GeckoAuthResult.TRUE
        } else if (!BridgeUtils.isHttpUrl(url)) {
            callContext.monitor(GeckoErrorType.GECKO_AUTH_MISSING_INFO)
            // 非http的url返回异常码
            return GeckoAuthResult.EXCEPTION_NOT_HTTP
        } else {
            // 使用host做key
            val host = BridgeUtils.parseUriHost(url)
            if (TextUtils.isEmpty(host)) {
                callContext.monitor(GeckoErrorType.GECKO_AUTH_MISSING_INFO)
                return GeckoAuthResult.EXCEPTION_PARSE_HOST_ERROR
            }
            // Everything below runs inside this try, including newAuthCheck's non-null assertions
            // and pattern compiling, so any exception becomes EXCEPTION_RUNTIME and thus a
            // rollback decision.
            try {
                // 如果存在被覆盖的权限的bridge，则需要改变权限配置
                overrideMethodPrivilege(bridgeMethodInfo)
                // The name and privilege are read after the override, so an overridden privilege
                // replaces the declared one in the checks below.
                val bridgeName = bridgeMethodInfo.bridgeMethodName
                val bridgePrivilege = bridgeMethodInfo.methodPrivilege
                if (TextUtils.isEmpty(bridgeName)) {
                    // 传入的数据存在空的情况，返回异常码，走回滚逻辑
                    callContext.monitor(GeckoErrorType.GECKO_AUTH_MISSING_INFO)
                    return GeckoAuthResult.EXCEPTION_BRIDGE_NAME_EMPTY
                }
                if (TextUtils.isEmpty(bridgePrivilege)) {
                    callContext.monitor(GeckoErrorType.GECKO_AUTH_MISSING_INFO)
                    return GeckoAuthResult.EXCEPTION_BRIDGE_PRIVILEGE_EMPTY
                }
                var newHost = host!!
                // 针对初步获取到的host，再次获取二级域名
                val split = newHost.split("\\.".toRegex()).toTypedArray()
                // 只取最后的两段域名信息作为匹配基准
                if (split.size > 1) {
                    // Keeps the last two labels, e.g. "m.news.example.com" becomes "example.com";
                    // a single-label host stays as it is.
                    newHost = split[split.size - 2] + "." + split[split.size - 1]
                }
                val authRuleMap = GeckoAuthManager.tryGetAuthRuleMap()
                val authRuleList = GeckoAuthManager.tryGetAuthRuleMap()[newHost]
                if (authRuleList != null) {
                    // 如果二级域名命中，就需要在二级域名分组的基础上按照组/包含/排除的规则进行判断
                    return newAuthCheckWrapper(url, bridgeName, bridgePrivilege, authRuleList)
                } else {
                    // Fallback for longer keys: a key matches when it equals the host or is a
                    // dot-bounded suffix of it. For example, key "example.co.uk" matches host
                    // "m.example.co.uk" after the reduced "co.uk" missed above. The first matching
                    // entry in map order wins.
                    authRuleMap.entries.forEach {
                        val key = it.key
                        val value = it.value
                        if (TextUtils.equals(host, key) || host.endsWith(".$key")) {
                            // 如果透传过来的host命中了或者二级域名命中了配置的key，认为进入了Gecko的白名单分组
                            // 在二级域名分组的基础上按照组/包含/排除的规则进行判断
                            return newAuthCheckWrapper(
                                url,
                                bridgeName,
                                bridgePrivilege,
                                value
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                callContext.monitor(GeckoErrorType.GECKO_AUTH_RUNTIME_EXCEPTION)
                return GeckoAuthResult.EXCEPTION_RUNTIME
            }

            // Reached when no key fits the host, so unknown domains are also left to the rollback
            // handler.
            return GeckoAuthResult.EXCEPTION_RUNTIME
        }
    }

    private fun checkListWithoutNamespace(
        list: List<String?>,
        bridgeNameWithoutNamespace: String
    ): Boolean {
        list.forEach {
            if (TextUtils.equals(
                    BridgeUtils.getBridgeNameWithoutNamespace(it),
                    bridgeNameWithoutNamespace
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Ranks privileges case-insensitively: public 1, protected 2, private 3; empty, null or
     * unknown names rank -1.
     */
    private fun getGroupWeight(group: String?): Int {
        if (TextUtils.isEmpty(group)) {
            return -1
        }
        return when (group?.lowercase(Locale.ROOT)) {
            "public" -> 1
            "protected" -> 2
            "private" -> 3
            else -> -1
        }
    }

    /**
     * 判断配置的组权限是否不弱于bridge的权限
     */
    private fun isGroupMatchAuth(bridgePrivilege: String?, group: String?): Boolean {
        if (TextUtils.isEmpty(bridgePrivilege) || TextUtils.isEmpty(group)) {
            return false
        }
        val bridgePrivilegeGroupValue = getGroupWeight(bridgePrivilege)
        val groupValue = getGroupWeight(group)
        // A group covers a bridge when its rank is at least the bridge's rank. For example,
        // "protected" (2) covers "public" (1) but not "private" (3). An unknown bridge privilege
        // ranks -1, so any non-empty group covers it.
        return groupValue >= bridgePrivilegeGroupValue
    }

    private fun newAuthCheck(
        url: String,
        bridgeName: String,
        bridgePrivilege: String,
        authRuleList: List<GeckoAuthRule>
    ): Boolean {
        var group: String? = ""
        var includeList: List<String?> = mutableListOf<String?>()
        var excludeList: List<String?> = mutableListOf<String?>()
        // 取第一条从url开头就能匹配上的规则
        for (rule in authRuleList) {
            val pattern = rule.pattern
            val regex = Pattern.compile(pattern)
            val matcher = regex.matcher(url)
            var isFound = false
            while (matcher.find()) {
                Logger.d(
                    TAG,
                    "match str = ${matcher.group()} matcher.start() ${matcher.start()}",
                )
                // A rule applies only if a match begins at index 0, that is, if the pattern
                // matches a prefix of the URL. Later matches are only logged.
                if (matcher.start() == 0) {
                    isFound = true
                    break
                }
            }
            if (isFound) {
                // The first applicable rule in list order decides, and null method lists throw
                // here.
                group = rule.group
                includeList = rule.includedMethods!!
                excludeList = rule.excludedMethods!!
                break
            }
        }
        // Denies when no rule matched or the matched rule has an empty group.
        if (TextUtils.isEmpty(group)) {
            return false
        } else {
            // 组权限满足时只看黑名单，否则需要在白名单内且不在黑名单内
            if (!isGroupMatchAuth(bridgePrivilege, group)) {
                // With a weaker group, the method must be included. An exact include hit is
                // checked only against exact exclude entries; bare names are compared only when
                // the full name isn't included and ignoreNameSpace is on.
                if (includeList.contains(bridgeName)) {
                    return !excludeList.contains(bridgeName)
                } else {
                    // 如果全限定名没命中，开启省略命名空间配置，去掉命名空间再判断，双重判断
                    return if (ByteBridge.bridgeConfig.ignoreNameSpace) {
                        checkListWithoutNamespace(
                            includeList,
                            BridgeUtils.getBridgeNameWithoutNamespace(bridgeName)
                        ) && !checkListWithoutNamespace(
                            excludeList,
                            BridgeUtils.getBridgeNameWithoutNamespace(bridgeName)
                        )
                    } else {
                        false
                    }
                }
            } else {
                // With a strong enough group, only the exclude list can deny, by full name and,
                // with ignoreNameSpace, by bare name.
                if (excludeList.contains(bridgeName)) {
                    return false
                } else {
                    if (ByteBridge.bridgeConfig.ignoreNameSpace) {
                        // 同上，去掉命名空间后再查黑名单
                        return !checkListWithoutNamespace(
                            excludeList,
                            BridgeUtils.getBridgeNameWithoutNamespace(bridgeName)
                        )
                    }
                    return true
                }
            }
        }
    }

    private fun newAuthCheckWrapper(
        url: String,
        bridgeName: String,
        bridgePrivilege: String,
        authRuleList: List<GeckoAuthRule>
    ): GeckoAuthResult {
        // An empty rule list for a matched domain goes to rollback rather than counting as a
        // denial.
        if (authRuleList.isNullOrEmpty()) {
            return GeckoAuthResult.EXCEPTION_AUTH_RULE_EMPTY
        }
        return if (newAuthCheck(url, bridgeName, bridgePrivilege, authRuleList)) {
            GeckoAuthResult.TRUE
        } else {
            GeckoAuthResult.FALSE
        }
    }

    /**
     * Sets methodPrivilege on the passed object in place, so the change outlives this call. Keys
     * are privilege names and values are method lists; the first entry in map order that lists the
     * method, by full name or (with ignoreNameSpace) by bare name, wins.
     */
    private fun overrideMethodPrivilege(bridgeMethodInfo: BridgeMethodInfo) {
        val bridgeMethodName: String = bridgeMethodInfo.bridgeMethodName
        if (TextUtils.isEmpty(bridgeMethodName)) {
            return
        }
        val overriddenMethodsMap = GeckoAuthManager.tryGetOverriddenMethods()
        if (overriddenMethodsMap.isEmpty()) {
            return
        }
        // 有配置就重新设置override后的Privilege
        val isIgnoreNameSpace = ByteBridge.bridgeConfig.ignoreNameSpace
        val bridgeNameWithoutNamespace =
            BridgeUtils.getBridgeNameWithoutNamespace(bridgeMethodName)
        overriddenMethodsMap.entries.forEach {
            val privilege = it.key
            val overriddenMethods = it.value
            // 这里也要做双判断，确保命名空间没问题
            if (overriddenMethods.isNotEmpty()
                && (
                    overriddenMethods.contains(bridgeMethodName) ||
                        isIgnoreNameSpace && checkListWithoutNamespace(
                            overriddenMethods,
                            bridgeNameWithoutNamespace
                        )
                    )
            ) {
                bridgeMethodInfo.methodPrivilege = privilege
                return
            }
        }
    }

    override fun auth(bridgeInfo: BridgeInfo, callContext: JsContext): Boolean {
        val result = authWrapper(bridgeInfo, callContext)
        return when (result) {
            GeckoAuthResult.TRUE -> true
            GeckoAuthResult.FALSE -> false
            else -> {
                // The rollback's Boolean is the final answer for disabled auth, bad URLs, unknown
                // domains, empty rules and runtime errors.
                authRollback.rollback(result, bridgeInfo, callContext)
            }
        }
    }
}
