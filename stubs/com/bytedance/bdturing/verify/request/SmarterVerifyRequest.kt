// Stand-in for the closed captcha (BdTuring) SDK: the "smart" verification, which hands the page extra data.
package com.bytedance.bdturing.verify.request

import org.json.JSONObject

class SmarterVerifyRequest(val smarterData: JSONObject?) : AbstractRequest() {
    override val type = 1
    override val verifyType = "smarter"
    override val serviceType = "verify"
    override val eventLimits = 6000

    override fun buildUrl(queryBuilder: StringBuilder) {
    }
}
