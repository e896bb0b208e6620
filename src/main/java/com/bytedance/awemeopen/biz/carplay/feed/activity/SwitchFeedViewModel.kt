package com.bytedance.awemeopen.biz.carplay.feed.activity

import android.os.Bundle

import androidx.lifecycle.ViewModel

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Watch 与 Listen feed 切换的 View Model
 */
class SwitchFeedViewModel : ViewModel() {

    // 当前绑定的 fragment tag
    var tag: String? = null

    // feed type
    var playType: String? = null

    // 是否已经初始化过
    var isParamsInit = AtomicBoolean(false)

    /**
     * Stays an empty Bundle when the arguments carry no "params" bundle.
     */
    var params: Bundle = Bundle()
}
