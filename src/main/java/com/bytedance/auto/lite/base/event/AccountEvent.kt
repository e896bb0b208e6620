package com.bytedance.auto.lite.base.event

/**
 * Account events posted through GlobalData: login state goes to accountEvent, bind state to
 * bindEvent.
 */
enum class AccountEvent {
    LOGIN,
    LOGOUT,
    BIND,
    UNBIND
}
