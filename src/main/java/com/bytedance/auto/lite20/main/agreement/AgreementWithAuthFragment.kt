/*
 * Finishes the activity on either result when the arguments hold the card-auth value "1" under its
 * key; otherwise it falls back to the parent's navigation.
 */
package com.bytedance.auto.lite20.main.agreement

import com.bytedance.auto.lite.infra.core.log.CubeLogger

/**
 * 协议显示和授权放到一起
 */
class AgreementWithAuthFragment: AgreementFragment() {
    companion object {
        const val TAG = "AgreementWithAuthFragment"
        private const val IS_CARD_AUTH_KEY = "is_card_auth"
        private const val IS_CARD_AUTH_CHANNEL = "1"
    }

    override fun doOnAgreementResult(isAccept: Boolean) {
        CubeLogger.d(TAG, "doOnAgreementResult isAccept:$isAccept arguments:$arguments")
        // 卡片授权渠道：不跳转到主页，直接关闭页面
        if (arguments?.getString(IS_CARD_AUTH_KEY) == IS_CARD_AUTH_CHANNEL) {
            activity?.finish()
        } else {
            // 其他情况：按默认逻辑处理
            super.doOnAgreementResult(isAccept)
        }
    }
}
