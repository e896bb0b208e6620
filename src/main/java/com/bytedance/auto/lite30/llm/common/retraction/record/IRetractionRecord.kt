package com.bytedance.auto.lite30.llm.common.retraction.record

import androidx.lifecycle.LiveData

/**
 * Whether a card page shows its list beside the player (the list can be retracted), kept per
 * business; the only view outside this package, made by RetractionRecordFactory.
 */
interface IRetractionRecord {
    val businessKey: String

    /**
     * True when the state survives the card being closed, in settings storage.
     */
    val enableKeepState: Boolean

    /**
     * True when the card config lets the user switch the list on and off.
     */
    val isRetractionEnabled: Boolean

    var isShowingList: Boolean

    val isShowingListLiveData: LiveData<Boolean>

    /**
     * Back to the configured first state, unless the state is kept.
     */
    fun reset()
}
