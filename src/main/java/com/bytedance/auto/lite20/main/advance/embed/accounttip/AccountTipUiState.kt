package com.bytedance.auto.lite20.main.advance.embed.accounttip

/**
 * 账号提示状态
 */
data class AccountTipUiState(
    // 展示还是隐藏
    val show: Int,
    // 文案
    val title: String,
    // 确认按钮文案
    val textBtnPositive: String,
)
