/*
 * Defines a verification request that adds no query parameters, reports the constructor's typeName
 * as its verify type, and returns fixed values for the event limit, service type and type.
 */
package com.bytedance.bdturing.verify.request

class LiveDetectRequest(val detail: String, val typeName: String) : AbstractRequest() {
    override fun buildUrl(queryBuilder: StringBuilder) {
        // This request adds no query parameters
    }

    override val verifyType: String
        get() {
            return typeName
        }

    override val eventLimits: Int
        get() {
            return 6000
        }

    override val serviceType: String
        get() {
            return ""
        }

    override val type: Int
        get() {
            return 16
        }
}
