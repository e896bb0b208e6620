package com.bytedance.bdturing.verify.request

class LiveDetectRequest(val detail: String, val typeName: String) : AbstractRequest() {
    override fun buildUrl(queryBuilder: StringBuilder) {
        // This request adds no query parameters
    }

    /**
     * Verify type is taken from the constructor's typeName, so callers choose it per instance.
     */
    override fun getVerifyType(): String {
        return typeName
    }

    override fun getEventLimits(): Int {
        return 6000
    }

    override fun getServiceType(): String {
        return ""
    }

    override fun getType(): Int {
        return 16
    }
}
