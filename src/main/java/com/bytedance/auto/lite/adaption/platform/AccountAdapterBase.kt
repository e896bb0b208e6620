/*
 * Keeps the last logged-in car account id in persistent storage and turns login state updates into
 * callbacks on a single app listener. updateAccountState compares the stored id with the current
 * carAccount id to decide between an account change, a login and a logout. In each case it updates
 * the stored id before notifying the listener.
 */
package com.bytedance.auto.lite.adaption.platform

import com.bytedance.auto.lite.adaption.common.IAccountAdapter
import com.bytedance.auto.lite.adaption.common.IAccountStatusListener
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionStorage
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo

abstract class AccountAdapterBase : IAccountAdapter {

    companion object {
        private const val TAG = "PlatformAccountHelperBase"
        private const val KV_CAR_ACCOUNT_ID = "car_account_id"
    }

    private val kv: CubeStorageRepo by lazy { AdaptionStorage.getSettingManager() }

    private var appAccountCallback: IAccountStatusListener? = null

    /**
     * Replacing the listener may immediately replay a login when syncLoginWhenColdLaunch is true
     * and the car account is already logged in.
     */
    override fun setCarAccountListener(listener: IAccountStatusListener?) {
        AdaptionLogger.d(TAG, "setCarAccountListener: $listener")
        appAccountCallback = listener
        if (syncLoginWhenColdLaunch() && carAccount.isCarAccountLogin) {
            updateAccountState(true)
        }
    }

    fun updateAccountState(isLogin: Boolean) {
        AdaptionLogger.d(TAG, "updateAccountState, isLogin = $isLogin")
        // Without a listener the update is dropped entirely, so the stored id is not changed
        // either.
        val callback = appAccountCallback ?: return
        val lastCarAccountId = getLastCarAccountId()
        if (isLogin) {
            val carAccountIdNew = carAccount.carAccountId
            if (isAccountIdValid(carAccountIdNew)) {
                val accountChange = lastCarAccountId != carAccountIdNew
                if (accountChange) {
                    setLastCarAccountId(carAccountIdNew)
                }
                // For example, with stored id a and current id b, both valid, b is stored and
                // onAccountChange(a, b) fires. If the stored id is not valid or equals the current
                // one, a login callback fires instead.
                if (isAccountIdValid(lastCarAccountId) && accountChange) {
                    callback.onAccountChange(lastCarAccountId, carAccountIdNew)
                } else {
                    callback.onAccountLoginStateChange(carAccountIdNew, true)
                }
            }
        } else {
            setLastCarAccountId("")
            if (isAccountIdValid(lastCarAccountId)) {
                callback.onAccountLoginStateChange(lastCarAccountId, false)
            }
        }
    }

    private fun getLastCarAccountId(): String {
        val lastCarAccountId = kv.getValue(KV_CAR_ACCOUNT_ID, "")
        AdaptionLogger.d(TAG, "getLastCarAccountId: $lastCarAccountId")
        return lastCarAccountId
    }

    private fun setLastCarAccountId(carAccountId: String) {
        kv.storeValue(KV_CAR_ACCOUNT_ID, carAccountId)
        AdaptionLogger.d(TAG, "setLastCarAccountId: $carAccountId")
    }

}
