// Stand-in for the closed ByteBridge JS bridge SDK: the outcome of a remote permission check, and the rules
// it is checked against (host -> rules, privilege -> methods whose privilege is overridden).
package com.bytedance.sdk.bytebridge.web.auth.sepc.gecko.model

enum class GeckoAuthResult {
    TRUE,
    FALSE,
    EXCEPTION_ROLLBACK,
    EXCEPTION_EMPTY_URL,
    EXCEPTION_NOT_HTTP,
    EXCEPTION_PARSE_HOST_ERROR,
    EXCEPTION_BRIDGE_NAME_EMPTY,
    EXCEPTION_BRIDGE_PRIVILEGE_EMPTY,
    EXCEPTION_RUNTIME,
    EXCEPTION_AUTH_RULE_EMPTY,
}

class GeckoAuthRuleTotal {
    val authRuleMap: MutableMap<String, MutableList<GeckoAuthRule>> = java.util.concurrent.ConcurrentHashMap()
    val overriddenMethodMap: MutableMap<String, MutableList<String>> = java.util.concurrent.ConcurrentHashMap()
}
