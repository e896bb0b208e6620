/*
 * Tracks the edit status and selection of a list's delete controls and turns them into LiveData
 * for button visibility and enablement. Status moves through updateStatus, toEdit or reset,
 * selection through updateSelect or toggleSelect, and each status change clears the selection. A
 * POSITION of NONE hides every button, and delete requests go to a single registered listener.
 */
package com.bytedance.auto.lite20.personal.vm

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite20.personal.data.OnDeleteSelectListener

class TitleBtnViewModel(private val position: POSITION) : BaseViewModel() {
    private var deleteListener: OnDeleteSelectListener? = null

    // 状态实时记录
    private val _status = MutableLiveData(STATUS.INIT)
    /**
     * Each change is emitted twice: active observers get the pair with true first, then the stored
     * value becomes false, so an observer attaching later only receives the false copy.
     */
    val status: LiveData<Pair<STATUS, Boolean>> = MediatorLiveData<Pair<STATUS, Boolean>>().apply {
        addSource(_status) {
            value = it to true
            value = it to false
        }
    }

    private val _select = MutableLiveData(SELECT.NONE)
    val select: LiveData<Pair<SELECT, Boolean>> = MediatorLiveData<Pair<SELECT, Boolean>>().apply {
        addSource(_select) {
            value = it to true
            value = it to false
        }
    }

    // 获取当前的编辑状态
    fun inEditing() = _status.value == STATUS.EDITING
    fun isSelectAll() = _select.value == SELECT.ALL

    // 标记是否需要展示按钮
    private val show = position != POSITION.NONE

    // 顶部标记编辑按钮是否可见
    val editVisible = Transformations.map(_status) {
        if (show && it == STATUS.EDITING) View.VISIBLE else View.GONE
    }
    val batchDeleteVisible = Transformations.map(_status) {
        if (show && it == STATUS.EDITABLE) View.VISIBLE else View.GONE
    }


    // 底部标记按钮是否可见
    val deleteVisible = Transformations.map(_status) {
        if (show && it == STATUS.EDITING) View.VISIBLE else View.GONE
    }
    /**
     * Uses the status current at the moment the selection changes, so EDITING with ITEMS selected
     * gives true while NONE gives false.
     */
    val deleteEnable = Transformations.map(_select) {
        show && _status.value == STATUS.EDITING && it != SELECT.NONE
    }
    val selectAll = Transformations.map(_select) {
        show && _status.value == STATUS.EDITING && it == SELECT.ALL
    }

    enum class STATUS {
        INIT, EDITABLE, EDITING
    }

    enum class SELECT {
        NONE, ITEMS, ALL
    }

    enum class POSITION {
        NONE, TOP, TAB
    }

    fun showTop() = show && position == POSITION.TOP

    /**
     * Status is written before the selection so the selection maps see the new status, and setting
     * NONE re-dispatches even when the selection was already NONE.
     */
    fun updateStatus(status: STATUS) {
        if (_status.value != status) {
            _status.value = status
            // 每次修改当前状态，都需要取消当前选择
            _select.value = SELECT.NONE
        }
    }

    fun toEdit() {
        updateStatus(STATUS.EDITABLE)
    }

    /**
     * ITEMS and NONE both become ALL; only ALL goes back to NONE.
     */
    fun toggleSelect() {
        if (isSelectAll()) {
            updateSelect(SELECT.NONE)
        } else {
            updateSelect(SELECT.ALL)
        }
    }

    fun updateSelect(select: SELECT) {
        if (_select.value != select) {
            _select.value = select
        }
    }

    fun reset() {
        updateStatus(STATUS.INIT)
    }

    fun notifyDelete() {
        deleteListener?.onDelete()
    }

    /**
     * Only one listener is kept; registering another replaces it.
     */
    fun registerOnDeleteListener(listener: OnDeleteSelectListener) {
        deleteListener = listener
    }

    fun unRegisterOnDeleteListener() {
        deleteListener = null
    }
}
