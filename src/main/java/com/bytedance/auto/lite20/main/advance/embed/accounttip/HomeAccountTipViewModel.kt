/*
 * Decides whether the home screen shows a login tip, a Douyin binding tip or nothing, and exposes
 * the choice as uiState. initAccountTip observes merged account and bind events: LOGIN or BIND
 * hides the tip and cancels polling, and any other event, or no event yet, restarts polling. A
 * poll waits a minute, derives the state from CubeAccount, and after showing a tip stores a
 * next-allowed time a week ahead in settings storage. handleAccountTip hides the tip and starts
 * login or binding.
 */
package com.bytedance.auto.lite20.main.advance.embed.accounttip

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.base.event.AccountEvent
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.infra.core.api.CubeAccount
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo
import com.bytedance.auto.lite20.main.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 首页账号提示模块
 */
class HomeAccountTipViewModel : BaseViewModel() {

    companion object {

        private const val TAG = "HomeAccountTipViewModel"

        private const val KEY_TIME_SHOW_TIP = "time_show_tip"

        // 延迟提示时间
        private val DELAY_TIP = TimeUnit.MINUTES.toMillis(1)

        // 周期提示时间
        private val CYCLE_TIP = TimeUnit.DAYS.toMillis(7)

        private fun getContext(): Context {
            return CubeContext.getApplication().applicationContext
        }

        /**
         * Hide state with empty texts; startPollTip treats only a show value of 0 as a displayed
         * tip.
         */
        private val _uiStateHide: AccountTipUiState =
            AccountTipUiState(show = 4, title = "", textBtnPositive = "")

        /**
         * Built once when the companion initializes, reading strings from the application context;
         * the getters below hand out copies.
         */
        private val _uiStateLogin = getContext().getString(R.string.home_tip_title_login).let { title ->
            AccountTipUiState(
                show = 0,
                title = title,
                textBtnPositive = getContext().getString(R.string.uishell_tip_positive_login)
            )
        }

        private val _uiStateBind = getContext().getString(R.string.home_tip_title_bind_douyin).let { title ->
            AccountTipUiState(
                show = 0,
                title = title,
                textBtnPositive = getContext().getString(R.string.home_tip_positive_bind_douyin)
            )
        }
    }

    private val kv: CubeStorageRepo by lazy {
        CubeStorage.getSettingManager()
    }

    /**
     * Kept as a field so onCleared can remove this exact observer.
     */
    private val accountEventLogger = Observer<AccountEvent> { CubeLogger.d(TAG, "onAccountEventUpdated: $it") }

    /**
     * Merges account and bind events into one stream; observing it forever keeps it active, so
     * both sources are tracked before any fragment observes it.
     */
    private val accountEvent: LiveData<AccountEvent> = MediatorLiveData<AccountEvent>().apply {
        addSource(GlobalData.accountEvent) { value = it }
        addSource(GlobalData.bindEvent) { value = it }
        observeForever(accountEventLogger)
    }

    private val uiStateHide: AccountTipUiState
        get() = _uiStateHide.copy()

    private val uiStateLogin: AccountTipUiState
        get() = _uiStateLogin.copy()

    private val uiStateBind: AccountTipUiState
        get() = _uiStateBind.copy()

    /**
     * Epoch-millis time before which no tip is shown, persisted in settings; it defaults to 0, so
     * a first poll always proceeds.
     */
    private var nextTimeShowTip: Long
        get() = kv.getValue(KEY_TIME_SHOW_TIP, 0L)
        set(value) = kv.storeValue(KEY_TIME_SHOW_TIP, value)

    /**
     * 轮询话计算
     */
    private fun poll(
        scope: CoroutineScope,
        delay: Long,
        cycle: Long,
        work: () -> Boolean,
    ): Job {
        // now is captured before the delay, so with now = T the stored time becomes T +
        // 604,800,000 ms (7 days), counted from the poll start rather than from the end of the
        // one-minute wait. Cancelling the job during the delay skips both the work and the update.
        return scope.launch(Dispatchers.Main) {
            val nextTime = nextTimeShowTip
            val now = System.currentTimeMillis()
            CubeLogger.d(TAG, "poll(), \nnow: $now\nnextTime: $nextTime")
            if (now > nextTime) {
                CubeLogger.d(TAG, "Need to work, wait for delay: $delay")
                delay(delay)
                val shouldUpdate = work.invoke()
                CubeLogger.d(TAG, "Work done, need update next work time: $shouldUpdate")
                if (shouldUpdate) {
                    nextTimeShowTip = (now + cycle)
                    CubeLogger.d(TAG, "Next time updated: $nextTimeShowTip")
                }
            }
        }
    }

    private var tipJob: Job? = null

    private fun isLogin(): Boolean {
        return CubeAccount.isLogin()
    }

    private fun isBindDouYin(): Boolean {
        return CubeAccount.isBindDouYin()
    }

    /**
     * Login takes priority: a logged-out user gets the login tip whatever the binding state.
     */
    private fun calculateCorrectUiStateByAccountState(): AccountTipUiState {
        return when {
            !isLogin() -> {
                CubeLogger.d(TAG, "Account has not login, show login tip")
                uiStateLogin
            }

            !isBindDouYin() -> {
                CubeLogger.d(TAG, "Account has login, has not bounden douyin, show bind douyin tip")
                uiStateBind
            }

            else -> {
                CubeLogger.d(TAG, "Account has login, has bounden douyin, do nothing")
                uiStateHide
            }
        }
    }

    private fun startPollTip() {
        val POLL_DELAY = DELAY_TIP
        val POLL_CYCLE = CYCLE_TIP
        CubeLogger.d(TAG, "startPollTip()")
        // Cancelling first keeps at most one poll running per ViewModel.
        tipJob?.cancel()
        tipJob = poll(viewModelScope, POLL_DELAY, POLL_CYCLE) {
            with(calculateCorrectUiStateByAccountState()) {
                _uiState.value = this
                // Only a shown tip returns true, so the next-allowed time moves forward only after
                // something was displayed.
                this.show == 0
            }
        }
    }

    private val _uiState: MutableLiveData<AccountTipUiState> =
        MutableLiveData(uiStateHide).apply {
            observeForever { CubeLogger.d(TAG, "onAccountTipUiStateUpdated: $it") }
        }

    val uiState: LiveData<AccountTipUiState>
        get() = _uiState

    /**
     * 处理提示点击：隐藏提示，按需登录或绑定抖音
     */
    fun handleAccountTip(needHandle: Boolean) {
        // Hides before acting, so a dismissal with needHandle false still clears the tip; a
        // logged-in, bound account triggers nothing.
        _uiState.value = uiStateHide
        if (needHandle) {
            // 登录／绑定
            when {
                !isLogin() -> {
                    CubeAccount.login()
                }

                !isBindDouYin() -> {
                    CubeAccount.bind("-2")
                }
            }
        }
    }

    fun initAccountTip(lifecycleOwner: LifecycleOwner) {
        CubeLogger.d(TAG, "initAccountTip()")
        // Events other than LOGIN and BIND restart polling, which still respects the stored
        // next-allowed time.
        accountEvent.observe(lifecycleOwner) {
            CubeLogger.d(TAG, "onAccountEventState: $it")
            if (it == AccountEvent.LOGIN || it == AccountEvent.BIND) {
                tipJob?.cancel()
                _uiState.value = uiStateHide
                CubeLogger.d(TAG, "Cancel tip job, hide tip")
            } else {
                startPollTip()
            }
        }
        // A non-null value is delivered to the observer above once it becomes active, so polling
        // only needs starting here when there is none.
        if (accountEvent.value == null) {
            CubeLogger.d(TAG, "No account event, need start poll tip")
            startPollTip()
        }
    }

    override fun onCleared() {
        // Pairs with the observeForever in accountEvent's initializer, so the logger stops
        // observing once this ViewModel is cleared.
        accountEvent.removeObserver(accountEventLogger)
        super.onCleared()
    }
}
