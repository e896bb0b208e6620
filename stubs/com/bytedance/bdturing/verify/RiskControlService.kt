// Stand-in for the closed captcha (BdTuring) SDK: the verification in progress — its request, where the
// result goes, and the page showing it.
package com.bytedance.bdturing.verify

import com.bytedance.bdturing.BdTuringCallback
import com.bytedance.bdturing.TuringVerifyInterface
import com.bytedance.bdturing.verify.request.AbstractRequest

object RiskControlService {
    @Volatile
    var currentRequest: AbstractRequest? = null

    @Volatile
    var resultCallBack: BdTuringCallback? = null

    @Volatile
    private var verifyInterface: TuringVerifyInterface? = null

    fun start(request: AbstractRequest, callback: BdTuringCallback?) {
        verifyInterface?.cancelByConflict(998)
        currentRequest = request
        resultCallBack = callback
    }

    fun bindVerifyInterface(verify: TuringVerifyInterface) {
        verifyInterface = verify
    }

    fun release() {
        currentRequest = null
        resultCallBack = null
        verifyInterface = null
    }
}
