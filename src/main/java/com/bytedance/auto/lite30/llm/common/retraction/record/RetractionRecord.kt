/*
 * Holds whether a business's page shows its list, with the card config for its business key
 * deciding whether retraction is enabled, what the starting value is, and whether the value
 * persists in key-value storage or stays in memory. The config is looked up again on each access,
 * so a config change is seen on the next read. Every write posts the new value to a LiveData that
 * observers follow.
 */
package com.bytedance.auto.lite30.llm.common.retraction.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.serviceapi.config.llm.CardConfig
import com.bytedance.auto.lite.serviceapi.config.llm.CardData
import com.bytedance.auto.lite.serviceapi.config.llm.Mode
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo

/**
 * 一个业务一个
 */
internal class RetractionRecord(
    override val businessKey: String
) : IRetractionRecord {

    private val logtag = "RetractableRecord_$businessKey"

    override fun toString(): String {
        return "$logtag: isRetractionEnabled=$isRetractionEnabled, enableKeepState=$enableKeepState, isShowingListAtFirst=${isShowingListAtFirst()}, isShowingList=${isShowingList}"
    }

    companion object {
        private const val STORAGE_KEY_PREFIX = "key_llm_page_retraction_"
        private val cardConfig: CardConfig by lazy {
            CubePlatformConfig.getLLMCardConfig()
        }
        private val kv: CubeStorageRepo by lazy {
            CubeStorage.getSettingManager()
        }

        private fun getEnableKeepShowListState(data: CardData?): Boolean {
            // Only an extras value equal to true turns keeping on; missing data, a missing entry
            // or any other value gives false.
            return data?.extras?.get("keep_show_list_state") == true
        }

        private fun isRetractionEnabled(data: CardData?): Boolean {
            // Missing config counts as retraction disabled.
            return data?.uiMode == Mode.LIST_SWITCH
        }

        private fun isShowingListAtFirst(data: CardData?): Boolean {
            // Missing config, or any mode other than PLAYER_ONLY, starts with the list shown.
            return data?.uiMode != Mode.PLAYER_ONLY
        }

        private fun obtainStorageKey(businessKey: String): String {
            // Combines prefix, channel and business key, so the stored state is separate per
            // channel and per business.
            return STORAGE_KEY_PREFIX + CubeEnv.getChannel() + "_" + businessKey
        }
    }

    private val kvKey by lazy { obtainStorageKey(businessKey) }

    override val enableKeepState: Boolean
        get() = getEnableKeepShowListState(getConfig())

    override val isRetractionEnabled: Boolean
        get() = isRetractionEnabled(getConfig())

    /**
     * 开启保持状态时读写 KV，否则只记在内存里
     */
    override var isShowingList: Boolean
        get() = if (enableKeepState) isShowingListKv() else isShowingListMem

        set(value: Boolean) {
            if (enableKeepState) setShowingListKv(value) else isShowingListMem = value
            // The value is posted even when stored in key-value storage, so observers are updated
            // in both modes.
            isShowingListMutableLiveData.postValue(value)
        }

    /**
     * Declared before the LiveData because its initial value reads isShowingList, which reads this
     * field when keeping is off.
     */
    private var isShowingListMem: Boolean = isShowingListAtFirst()
    private val isShowingListMutableLiveData: MutableLiveData<Boolean> = MutableLiveData(isShowingList)
    override val isShowingListLiveData: LiveData<Boolean> = isShowingListMutableLiveData

    private fun getConfig() = cardConfig.findConfigByName(businessKey)

    private fun isShowingListAtFirst() = isShowingListAtFirst(getConfig())

    private fun isShowingListKv(): Boolean {
        // With nothing stored yet, the starting value from the config is returned.
        return kv.getValue(
            kvKey,
            isShowingListAtFirst(),
        )
    }

    private fun setShowingListKv(value: Boolean) {
        kv.storeValue(kvKey, value)
    }

    override fun reset() {
        CubeLogger.d(logtag, "reset()")
        // With keeping on, the stored value is left as is, so the state survives; with it off, the
        // memory value goes back to its starting value. Both paths post the current value.
        if (!enableKeepState) {
            isShowingList = isShowingListAtFirst()
        }
        isShowingListMutableLiveData.postValue(isShowingList)
    }
}
