// Stand-in for the closed ByteBridge JS bridge SDK: why a remote permission check could not decide.
package com.bytedance.sdk.bytebridge.web.auth.sepc.gecko

enum class GeckoErrorType {
    GECKO_AUTH_MISSING_INFO,
    GECKO_AUTH_FOUND_LOCAL_FILE_URL,
    GECKO_AUTH_RUNTIME_EXCEPTION,
    GECKO_PARSE_RESPONSE_RUNTIME_EXCEPTION,
    GECKO_FETCH_AUTH_RULE_RUNTIME_EXCEPTION,
}
