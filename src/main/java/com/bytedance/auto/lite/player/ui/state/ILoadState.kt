package com.bytedance.auto.lite.player.ui.state

/**
 * Feed加载状态
 */
sealed interface ILoadState {

    /**
     * 加载中
     */
    object LOADING : ILoadState

    /**
     * 加载错误
     */
    class ERROR(val errNo: Int, val msg: String = "") : ILoadState

    /**
     * 展示内容
     */
    object CONTENT : ILoadState

    /**
     * 空状态
     */
    object EMPTY : ILoadState
}
