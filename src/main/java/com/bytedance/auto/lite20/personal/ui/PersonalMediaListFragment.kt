/*
 * Adds multi-select deletion to a list fragment whose adapter is a PersonalMediaAdapter, kept in
 * step with a TitleBtnViewModel shared through the parent fragment. Title-bar edit and select-all
 * state flows down into the adapter through LiveData observers, and item taps flow back up through
 * updateTitleSelectStatus. A delete starts at the title bar's registered listener, passes a
 * confirmation dialog, calls viewModel.delete, and then deleteMessageLiveData reports DELETING,
 * ERROR or DELETE_OK. The delete listener is registered only between onResume and onPause, and
 * onDataChange does nothing while the fragment is paused.
 */
package com.bytedance.auto.lite20.personal.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite20.personal.DeleteMessage
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.adapter.PersonalMediaAdapter
import com.bytedance.auto.lite20.personal.data.OnDeleteSelectListener
import com.bytedance.auto.lite20.personal.data.OnItemSelectListener
import com.bytedance.auto.lite20.personal.vm.PersonalBaseListViewModel
import com.bytedance.auto.lite20.personal.vm.TitleBtnViewModel
import com.bytedance.auto.lite20.personal.vm.TitleBtnViewModelFactory
import com.bytedance.auto.lite20.personal.widget.DeleteDialog
import com.bytedance.auto.lite20.uishell.data.FeedItemModel

abstract class PersonalMediaListFragment<T, VM : PersonalBaseListViewModel<T>> :
    PersonalBaseListFragment<T, VM>() {
    /**
     * Read once, on first use. When it is false, observe and onDataChange return at once.
     */
    private val supportDelete by lazy { page.supportDelete() }
    /**
     * Throws ClassCastException on first use if a subclass supplies a different adapter type.
     */
    private val mediaAdapter by lazy { adapter as PersonalMediaAdapter }

    /**
     * Scoped to the parent fragment, so sibling list fragments and the parent's title bar share
     * one instance. The factory and its NONE position are used only if this call is the one that
     * creates it.
     */
    private val titleBtnViewModel: TitleBtnViewModel by lazy {
        ViewModelProvider(requireParentFragment(), TitleBtnViewModelFactory(TitleBtnViewModel.POSITION.NONE))
            .get(TitleBtnViewModel::class.java)
    }

    /**
     * The caller ignores the returned value; Any only unifies the types of the when branches.
     */
    private fun handleDeleteMessage(message: DeleteMessage): Any {
        return with(binding) {
            when (message) {
                DeleteMessage.DELETING -> showDeleteDialog()
                DeleteMessage.ERROR, DeleteMessage.DELETE_OK -> {
                    // ERROR and DELETE_OK take the same path. After 300 ms the title goes back to
                    // its edit state and the list reloads. After a further 600 ms, 900 ms after
                    // the message, the adapter leaves delete mode and the progress dialog is
                    // dismissed.
                    mainHandler.postDelayed({
                        titleBtnViewModel.toEdit()
                        viewModel.load(false)
                        mainHandler.postDelayed({
                            mediaAdapter.changeDeleteMode(false)
                            deleteDialog?.dismiss()
                        }, 600)
                    }, 300)
                }
            }
        }
    }

    private fun observe() {
        if (!supportDelete) return
        // Observe with the view lifecycle when available, otherwise forever
        val status = titleBtnViewModel.status
        val statusObserver = Observer<Pair<TitleBtnViewModel.STATUS, Boolean>> {
            // Each of the three observers ignores any update whose Boolean flag is false.
            if (!it.second) return@Observer
            mediaAdapter.changeDeleteMode(titleBtnViewModel.inEditing())
        }
        viewLifecycleOwner?.let { status.observe(it, statusObserver) }
            ?: status.observeForever(statusObserver)

        val select = titleBtnViewModel.select
        val selectObserver = Observer<Pair<TitleBtnViewModel.SELECT, Boolean>> {
            if (!it.second) return@Observer
            when {
                // The isSelectedAll guard means an ALL that updateTitleSelectStatus pushes back
                // into the view model does not run selectAll again. An ITEMS update leaves the
                // adapter untouched.
                it.first == TitleBtnViewModel.SELECT.ALL
                        && !mediaAdapter.isSelectedAll() -> {
                    mediaAdapter.selectAll(true)
                }
                it.first == TitleBtnViewModel.SELECT.NONE -> {
                    mediaAdapter.selectAll(false)
                }
            }
        }
        viewLifecycleOwner?.let { select.observe(it, selectObserver) }
            ?: select.observeForever(selectObserver)

        val deleteMessageLiveData = viewModel.deleteMessageLiveData
        val deleteMessageObserver = Observer<Pair<DeleteMessage, Boolean>> {
            if (!it.second) return@Observer
            handleDeleteMessage(it.first)
        }
        viewLifecycleOwner?.let { deleteMessageLiveData.observe(it, deleteMessageObserver) }
            ?: deleteMessageLiveData.observeForever(deleteMessageObserver)
    }

    private fun updateTitleSelectStatus() {
        // The order matters, because a fully selected list also reports hasSelect. With 3 of 3
        // items selected the result is ALL, with 1 of 3 it is ITEMS, and with none it is NONE.
        val statusAdapterSelected = when {
            mediaAdapter.isSelectedAll() -> TitleBtnViewModel.SELECT.ALL
            mediaAdapter.hasSelect() -> TitleBtnViewModel.SELECT.ITEMS
            else -> TitleBtnViewModel.SELECT.NONE
        }
        titleBtnViewModel.updateSelect(statusAdapterSelected)
    }

    private var deleteDialog: DeleteDialog? = null

    private fun showDeleteDialog() {
        // Any previous dialog is dismissed before the reference is replaced, so it is not left
        // showing without a handle.
        deleteDialog?.dismiss()
        deleteDialog = DeleteDialog(requireActivity())
        deleteDialog?.show()
    }

    private var deleteWarnDialog: DefaultDialog? = null
    private fun showDeleteWarn() {
        deleteWarnDialog?.dismiss()
        deleteWarnDialog = DefaultDialog(
            requireActivity(),
            getString(R.string.personal_delete_dialog_title),
            getString(R.string.personal_delete_dialog_context),
            R.string.personal_delete_dialog_btn_ok,
            R.string.personal_delete_dialog_btn_cancel,
            null,
            null,
            null,
            {
                // On confirm, the adapter's current selection is passed to the view model. The
                // unchecked cast does not verify the element types.
                @Suppress("UNCHECKED_CAST")
                viewModel.delete(mediaAdapter.getSelectedItems() as List<T>)
            },
            null,
            true
        )
        deleteWarnDialog?.show()
    }

    private val deleteListener = object : OnDeleteSelectListener {
        override fun onDelete() {
            showDeleteWarn()
        }
    }

    protected fun isInSelectEditMode(): Boolean {
        return titleBtnViewModel.inEditing()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
    }

    private var fragmentVisible = false

    override fun onDataChange(list: List<T>) {
        if (!supportDelete || !fragmentVisible) return
        updateTitleSelectStatus()
        // An empty list resets the title. A non-empty list puts the title into edit state if it is
        // not already editing. If it is already editing with select-all on, every item in the new
        // list is marked selected, for example items that loaded after select-all was chosen.
        when {
            list.isEmpty() -> {
                titleBtnViewModel.reset()
            }
            !titleBtnViewModel.inEditing() && list.isNotEmpty() -> {
                titleBtnViewModel.toEdit()
            }
            else -> {
                if (titleBtnViewModel.isSelectAll()) {
                    // Throws ClassCastException if the list holds items that are not
                    // FeedItemModel.
                    list.forEach {
                        (it as FeedItemModel).isSelected = true
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        fragmentVisible = false
        // Paired with the registration in onResume, so the title bar reaches this fragment's
        // delete listener only while it is resumed.
        titleBtnViewModel.unRegisterOnDeleteListener()
    }

    override fun onResume() {
        super.onResume()
        fragmentVisible = true
        titleBtnViewModel.registerOnDeleteListener(deleteListener)
        // fragmentVisible is set first so this call is not skipped. It resyncs the title with the
        // adapter's current list after returning to the screen.
        onDataChange(adapter.currentList)
    }

    protected val selectListener = object : OnItemSelectListener {
        override fun onItemSelect(position: Int, selected: Boolean) {
            onSelectChange(position, selected)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun onSelectChange(position: Int, selected: Boolean) {
        mediaAdapter.setItemSelected(position, selected)
        // onSelectChange and toggleSelect both change the adapter first and then push the new
        // aggregate selection to the title bar.
        updateTitleSelectStatus()
    }

    fun toggleSelect(position: Int) {
        mediaAdapter.toggleSelected(position)
        updateTitleSelectStatus()
    }

    /**
     * Tied to the main looper, so the delayed steps in handleDeleteMessage run on the UI thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
}
