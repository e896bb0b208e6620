/*
 * Keeps the search bar's input text and hint in step with two LiveData values from the view model
 * and writes edits back. setViewModel and invalidateAll set dirty bits; executeBindings then
 * re-reads keyword and hintText, registers them as local fields 0 and 1, and updates only the
 * views the bits select. A later LiveData change reaches onFieldChange, which sets the matching
 * bit so the next pass refreshes just that view, while user edits flow the other way through the
 * inverse listener.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.search.BR;
import com.bytedance.auto.lite20.search.R;

/**
 * The search bar: the input is bound both ways to viewModel.keyword, its hint to
 * viewModel.hintText, and the clear button shows only while there is text and clears it through
 * the view model. Back and search are wired by the pages.
 */
public class SearchSubTitleBarBindingImpl extends SearchSubTitleBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the input (1) and the clear button (2) carry expressions and are
        // found by tag; back (3), the icon (4) and search (5) by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.search_bar_icon, 4);
        sViewsWithIds.put(R.id.search_btn, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword: every edit writes the text back to the keyword.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            // With no view model or no keyword LiveData, the edit is dropped.
            com.bytedance.auto.lite20.search.vm.SearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> keyword = viewModel.getKeyword();
                if (keyword != null) {
                    // MutableLiveData.setValue must run on the main thread, where text change
                    // callbacks are delivered.
                    keyword.setValue(callbackArg_0);
                }
            }
        }
    };

    public SearchSubTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, input, clear button, back, icon and search.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchSubTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 observes viewModel.keyword, 1 viewModel.hintText.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.clearInputBtn.setTag(null);
        this.inputEditText.setTag(null);
        // The root is not exposed by the base class, so it is kept here as mboundView0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x8 lies inside both 0xd and 0xe, so it re-reads both
                // values and also wires the watcher and the clear click.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.bytedance.auto.lite20.search.vm.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bytedance.auto.lite20.search.vm.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new view model re-reads and re-registers
            // both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match those passed to updateLiveDataRegistration in
                // executeBindings.
                return onChangeViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHintText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        // LiveData changes arrive as BR._all; returning true makes the base class request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintText(androidx.lifecycle.LiveData<java.lang.String> ViewModelHintText, int fieldId) {
        // Same as keyword, but sets bit 0x2 so only the hint is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.search.vm.SearchViewModel viewModel = mViewModel;
        java.lang.String keyword = null;
        java.lang.String hint = null;

        // 0xf is any of the four bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is keyword, view model or full refresh. A hint change alone leaves 0x2, and 0x2
            // & 0xd is zero, so keyword is neither re-read nor written to the input.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = viewModel != null ? viewModel.getKeyword() : null;
                // Swaps the observer on slot 0 from the old LiveData to this one; null only
                // unregisters. LiveData is observed only once a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, viewModelKeyword);
                if (viewModelKeyword != null) {
                    keyword = viewModelKeyword.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelHintText = viewModel != null ? viewModel.getHintText() : null;
                updateLiveDataRegistration(1, viewModelHintText);
                if (viewModelHintText != null) {
                    hint = viewModelHintText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setText skips an unchanged text, so writing the keyword back does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, keyword);
            // Example: a keyword of "" or null hides the button, while "a" shows it.
            this.clearInputBtn.setVisibility(keyword == null || keyword.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null hint clears any hint shown before.
            this.inputEditText.setHint(hint);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the inverse listener is passed; the three plain callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditTextandroidTextAttrChanged);
            this.clearInputBtn.setOnClickListener(v -> {
                // Read at click time, so a view model set later is the one cleared.
                com.bytedance.auto.lite20.search.vm.SearchViewModel vm = mViewModel;
                if (vm != null) {
                    vm.clearInputText();
                }
            });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyword
        flag 1 (0x2L): viewModel.hintText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
