/*
 * Holds author data of any type with its load stage and flags for loading, blocking, privacy and
 * list visibility.
 */
package com.bytedance.awemeopen.biz.carplay.author.profile

class AuthorInfoState<T>(var data: T) {
    enum class State {
        NEW,

        LOCAL_USER,

        LOCAL_OPEN_ID,

        SERVER_LOADED_SUCCESS,

        SERVER_LOADED_FAIL
    }

    var state: State = State.NEW
    var loading = false
    var block = false
    var privacyAccount = false
    var fondListVisible = false

    /**
     * True after a successful server load or while one is running.
     */
    val isLoadedOrLoading: Boolean
        get() = state == State.SERVER_LOADED_SUCCESS || loading
}
