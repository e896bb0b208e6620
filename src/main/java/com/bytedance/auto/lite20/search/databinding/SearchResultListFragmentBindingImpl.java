/*
 * Connects the search result list layout to a SearchViewModel. It watches three LiveData:
 * resultList, currentType and loadState, in slots 0, 1 and 2. Each of these, plus the type and
 * viewModel variables and a full-refresh marker, owns one bit of mDirtyFlags. executeBindings
 * sends the load state to BindingUtilKt.refreshLayout. It sends the list, the current type, type
 * and mCallback7 to BindingUtilKt.updateResultList. When mCallback7 runs, it reaches
 * _internalCallbackRun, which calls viewModel.onResultListUpdated(type).
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.search.BR;

/**
 * The Listener interface is how mCallback7 calls back into _internalCallbackRun.
 */
public class SearchResultListFragmentBindingImpl extends SearchResultListFragmentBinding implements com.bytedance.auto.lite20.search.generated.callback.Runnable.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * A single Runnable is built in the constructor and reused on every pass, so updateResultList
     * always receives the same instance.
     */
    @Nullable
    private final java.lang.Runnable mCallback7;

    public SearchResultListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: index 0 is the loading view, 1 the refresh layout and 2
        // the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchResultListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields give the slots 0, 1 and 2 that updateLiveDataRegistration and
        // onFieldChange use for resultList, currentType and loadState.
        super(bindingComponent, root, 3
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.lvResultLoading.setTag(null);
        this.refreshLayout.setTag(null);
        this.resultRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.bytedance.auto.lite20.search.generated.callback.Runnable(this, 1);
        // Runs after mCallback7 is assigned, so the first pass never hands updateResultList a null
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside both masks, 0x3b and 0x34, so the first pass updates both the
                // refresh layout and the list.
                mDirtyFlags = 0x20L;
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
        if (BR.type == variableId) {
            setType((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bytedance.auto.lite20.search.vm.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x8 is inside 0x3b but not 0x34, so a new type reruns only the list update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.bytedance.auto.lite20.search.vm.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is inside both masks, so a new view model makes the next pass read all
            // three LiveData again and move the observers to them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class to schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResultList((androidx.lifecycle.LiveData<java.util.List<com.bytedance.auto.lite20.search.data.ResultItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResultList(androidx.lifecycle.LiveData<java.util.List<com.bytedance.auto.lite20.search.data.ResultItem>> ViewModelResultList, int fieldId) {
        // LiveData changes arrive with BR._all, so any other fieldId is ignored and no bit is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentType(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadState(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLoadState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is inside 0x34 only. For example, with dirty bits 0x4, the test 0x4
                    // & 0x3b gives 0, so the list is left alone, while 0x4 & 0x34 gives 4, so the
                    // refresh layout updates.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the view model, the LiveData or its value is null, because safeUnbox maps
        // null to 0.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadStateGetValue = 0;
        java.lang.String type = mType;
        androidx.lifecycle.LiveData<java.util.List<com.bytedance.auto.lite20.search.data.ResultItem>> viewModelResultList = null;
        java.util.List<com.bytedance.auto.lite20.search.data.ResultItem> viewModelResultListGetValue = null;
        com.bytedance.auto.lite20.search.vm.SearchViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLoadState = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentType = null;
        java.lang.String viewModelCurrentTypeGetValue = null;
        java.lang.Integer viewModelLoadStateGetValue = null;

        // 0x3f covers all six bits, so any change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x3bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultList
                        viewModelResultList = viewModel.getResultList();
                        // read viewModel.currentType
                        viewModelCurrentType = viewModel.getCurrentType();
                    }
                    // These run even when viewModel is null. Passing null drops the observer on
                    // the previous LiveData, so the old view model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelResultList);
                    updateLiveDataRegistration(1, viewModelCurrentType);


                    // A LiveData that has no value yet returns null, and that null is passed on to
                    // updateResultList.
                    if (viewModelResultList != null) {
                        // read viewModel.resultList.getValue()
                        viewModelResultListGetValue = viewModelResultList.getValue();
                    }
                    if (viewModelCurrentType != null) {
                        // read viewModel.currentType.getValue()
                        viewModelCurrentTypeGetValue = viewModelCurrentType.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadState
                        viewModelLoadState = viewModel.getLoadState();
                    }
                    updateLiveDataRegistration(2, viewModelLoadState);


                    if (viewModelLoadState != null) {
                        // read viewModel.loadState.getValue()
                        viewModelLoadStateGetValue = viewModelLoadState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadState.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadStateGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives 0 when no load state is available.
            com.bytedance.auto.lite20.search.BindingUtilKt.refreshLayout(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadStateGetValue);
        }
        if ((dirtyFlags & 0x3bL) != 0) {

            // Both the bound type and the view model's current type are passed, so the adapter can
            // compare them.
            com.bytedance.auto.lite20.search.BindingUtilKt.updateResultList(this.resultRecyclerView, viewModelResultListGetValue, viewModelCurrentTypeGetValue, type, mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackRun(int sourceId) {
        // localize variables for thread safety
        // type
        java.lang.String type = mType;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bytedance.auto.lite20.search.vm.SearchViewModel viewModel = mViewModel;



        // Reads mViewModel at call time. If it is null, the callback does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // type is the value of mType when the callback runs, not when the list was bound.
            viewModel.onResultListUpdated(type);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.resultList
        flag 1 (0x2L): viewModel.currentType
        flag 2 (0x4L): viewModel.loadState
        flag 3 (0x8L): type
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
