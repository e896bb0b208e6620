/*
 * Acts as a process-wide event hub: producers call the notify methods, which choose a backing
 * MutableLiveData by event kind and post to it, and consumers observe the read-only LiveData
 * views. Every write uses postValue, so notify calls work from any thread, but getters and
 * observers see a value only after the main thread applies it, and several posts before then
 * collapse to the last.
 */
package com.bytedance.auto.lite.base.event

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.auto.lite.base.ext.unSticky

object GlobalData {

    internal val accountEventState = MutableLiveData<AccountEvent>()

    val accountEvent: LiveData<AccountEvent>
        get() = accountEventState

    /**
     * Built on first access, so the unSticky wrapper is never created for callers that do not read
     * it.
     */
    val accountEventUnSticky: LiveData<Pair<AccountEvent, Boolean>> by lazy {
        accountEventState.unSticky()
    }

    internal val bindEventState = MutableLiveData<AccountEvent>()

    val bindEvent: LiveData<AccountEvent>
        get() = bindEventState

    val bindEventUnSticky: LiveData<Pair<AccountEvent, Boolean>> by lazy {
        bindEventState.unSticky()
    }

    private val douYinTokenState = MutableLiveData<Boolean>()

    val douYinToken: LiveData<Boolean>
        get() = douYinTokenState

    private val _douYinTokenClear = MutableLiveData<Int>()

    val douYinTokenClear: LiveData<Int>
        get() = _douYinTokenClear

    private val _douYinTokenExpires = MutableLiveData<Boolean>()

    val douYinTokenExpires: LiveData<Boolean>
        get() = _douYinTokenExpires

    /**
     * False before any account event and after LOGOUT; a LOGIN from notifyAccountEvent shows here
     * only once the main thread has applied the post.
     */
    val isLogin: Boolean
        get() = accountEvent.value == AccountEvent.LOGIN

    private val diggEventState = MutableLiveData<UgcEvent>()

    val diggEvent: LiveData<UgcEvent>
        get() = diggEventState

    private val collectEventState = MutableLiveData<UgcEvent>()

    val collectEvent: LiveData<UgcEvent>
        get() = collectEventState

    private val followEventState = MutableLiveData<UgcEvent>()

    val followEvent: LiveData<UgcEvent>
        get() = followEventState

    /**
     * Built eagerly when the object initialises, unlike the lazy account and bind wrappers.
     */
    val followEventUnSticky: LiveData<Pair<UgcEvent, Boolean>> = followEvent.unSticky()

    private val subscribeEventState = MutableLiveData<UgcEvent>()

    /**
     * Subscribe events are exposed only in this unSticky form; the plain holder stays private.
     */
    val subscribeEvent: LiveData<Pair<UgcEvent, Boolean>> = subscribeEventState.unSticky()

    private val errorEventState = MutableLiveData<Pair<String, Intent?>>()

    val errorEvent: LiveData<Pair<String, Intent?>>
        get() = errorEventState

    fun notifyAccountEvent(event: AccountEvent) {
        // The when is used as a value, so it must cover every AccountEvent; a new constant needs a
        // branch choosing its holder.
        when (event) {
            AccountEvent.LOGIN,
            AccountEvent.LOGOUT -> accountEventState
            AccountEvent.BIND,
            AccountEvent.UNBIND -> bindEventState
        }.postValue(event)
    }

    fun notifyDouYinTokenClear(uid: Int) {
        _douYinTokenClear.postValue(uid)
    }

    fun notifyDouYinTokenExpires(expires: Boolean) {
        _douYinTokenExpires.postValue(expires)
    }

    fun notifyDouYinTokenOnline(online: Boolean) {
        douYinTokenState.postValue(online)
    }

    fun notifyErrorEvent(event: Pair<String, Intent?>) {
        errorEventState.postValue(event)
    }

    fun notifyUgcEvent(eventType: EventType, event: UgcEvent) {
        when (eventType) {
            EventType.EVENT_TYPE_DIGG -> diggEventState
            EventType.EVENT_TYPE_COLLECTION -> collectEventState
            EventType.EVENT_TYPE_FOLLOW -> followEventState
            EventType.EVENT_TYPE_SUBSCRIBE -> subscribeEventState
        }.postValue(event)
    }

    enum class EventType {
        EVENT_TYPE_DIGG,
        EVENT_TYPE_COLLECTION,
        EVENT_TYPE_FOLLOW,
        EVENT_TYPE_SUBSCRIBE,
    }
}
