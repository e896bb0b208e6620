/*
 * Holds one album's details and subscription state for a dialog. loadAlbumInfo fetches the album
 * once on the IO dispatcher and seeds isSubscribed from the result. doSubscribe then toggles that
 * state through UgcUtil and shows a toast for the outcome. Because isSubscribed starts as false,
 * calling doSubscribe before any load treats the album as unsubscribed.
 */
package com.bytedance.auto.lite20.uishell.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.business.album.AlbumInfoRepo
import com.bytedance.auto.lite20.uishell.data.AlbumInfo
import com.bytedance.auto.lite20.uishell.util.UgcUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumDialogViewModel(val source: String, val albumId: String) : DialogViewModel() {

    private val _albumInfo = MutableLiveData<AlbumInfo>()
    val albumInfo: LiveData<AlbumInfo> = _albumInfo
    /**
     * A null value means the state is unknown, and doSubscribe then only shows a failure toast
     * without calling UgcUtil.
     */
    var isSubscribed: MutableLiveData<Boolean?> = MutableLiveData(false)


    /**
     * Returns the launched Job so callers can wait for it or cancel it. The current state is
     * passed to UgcUtil.subscribe, and on success it is flipped: for example, true becomes false
     * and the unsubscribe-done toast is shown.
     */
    fun doSubscribe(): Job {
        return viewModelScope.launch {
            val isSub = isSubscribed.value

            if (isSub == null) {
                // The localized labels are concatenated into the message
                ToastUtils.show(
                    "${CubeContext.getApplication().getString(R.string.uishell_subscribe)}/${CubeContext.getApplication().getString(R.string.uishell_unsubscribe)}失败",
                    CubeContext.getApplication()
                )
                return@launch
            }
            UgcUtil.subscribe(source, albumId, isSub) {
                if (it) {
                    isSubscribed.value = !isSub
                    ToastUtils.show(
                        if (isSub) R.string.uishell_unsubscribe_done else R.string.uishell_subscribe_done,
                        CubeContext.getApplication()
                    )
                } else {
                    ToastUtils.show(
                        if (isSub) R.string.uishell_unsubscribe_failed else R.string.uishell_subscribe_failed,
                        CubeContext.getApplication()
                    )
                }
            }
        }
    }

    fun loadAlbumInfo() {
        // Once an album has been stored, repeated calls do not refetch. A failed load leaves the
        // value null, so a later call tries again.
        if (albumInfo.value != null) return
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    AlbumInfoRepo.loadAlbumInfo(source, albumId)
                }
                // An unsuccessful response changes nothing and reports nothing; only thrown
                // exceptions reach the catch block.
                if (response.isSuccess) {
                    _albumInfo.value = response.data
                    isSubscribed.value = response.data.isSubscribe
                }
            } catch (e: Throwable) {
                CubeNpth.reportCustomException(
                    ExceptionPriority.p2,
                    ExceptionBusinessType.Base,
                    "loadAlbumInfo",
                    "loadAlbumInfo() Error",
                    e
                )
                e.printStackTrace()
                CubeLogger.d(TAG, "loadAlbumInfo() Error $e")
            }
        }
    }

    companion object {
        const val TAG = "AlbumViewModel"

        /**
         * The same source and albumId always give the same key; for example, source "a" and album
         * "7" give "album_source_a_albumId_7".
         */
        fun createKey(source: String, albumId: String): String {
            return "album_source_${source}_albumId_$albumId"
        }
    }

}
