/*
 * Holds one selected media list, starting as EmptyMediaList, and forwards its events to registered
 * IMediaListCallback observers through dispatch. Assigning a different list moves the update
 * listener from the old list to the new one, then reports the selection and a full-list update.
 * Later updates from the selected list are logged and passed on unchanged.
 */
package com.bytedance.auto.lite20.uishell.play.advance.medialistmgr

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.dispatcher.Dispatcher
import com.bytedance.auto.lite20.uishell.play.advance.medialist.EmptyMediaList
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList
import kotlin.properties.Delegates

/**
 * 播放列表（外部）管理者
 * 职责如下：
 * 1）动态切换播放列表（视频、音频）
 * 2）监听当前播放列表的数据变化，提供回调给观察者
 */
abstract class AbsMediaListMgr : Dispatcher<IMediaListCallback>(), IMediaListMgr {
    protected abstract val name: String

    // 该类型的场景应使用 dispatch() 和 registerCallback() 把回调塞回去给调用者
    // The delegate's private accessors take other JVM names, since IMediaListMgr's getter and
    // setter below already use getSelectedMediaList / setSelectedMediaList.
    @get:JvmName("selectedMediaListValue")
    @set:JvmName("selectedMediaListValue")
    private var selectedMediaList: IMediaList by Delegates.observable(EmptyMediaList) { _, old, new ->
        CubeLogger.d(tag, "selectMediaList()\nold: $old\nnew: $new")
        // Assigning an equal list does nothing, so observers get no repeated selection events.
        if (new != old) {
            old.unregisterCallback(this::onMediaListUpdate)
            new.registerCallback(this::onMediaListUpdate)
            dispatch { it.onMediaListSelected(new) }
            // The new list is passed as both arguments with an identity corrector, so index 3
            // stays 3.
            dispatch { it.onListUpdate(new.list, new.list, { index -> index }) }
        }
    }

    override fun getSelectedMediaList(): IMediaList = selectedMediaList

    override fun setSelectedMediaList(m: IMediaList) {
        selectedMediaList = m
    }

    private fun onMediaListUpdate(list: List<FeedItemModel>,
                          thisListLoad: List<FeedItemModel>,
                          indexCorrector: (Int) -> Int) {

        CubeLogger.d(tag, "onMediaListUpdate(), list:\n" +
                "$list, thisListLoad:\n$thisListLoad")

        dispatch { it.onListUpdate(list, thisListLoad, indexCorrector) }
    }

    /**
     * Lazy so the abstract name is read only after a subclass has set it, giving e.g.
     * "MediaListMgr_audio".
     */
    protected val tag by lazy { "MediaListMgr_$name" }
}
