/*
 * Binds SearchViewModel's LiveData flags, lists and one plain flag to the views of
 * search_home_fragment, and routes two button clicks back to the view model. The shared state is
 * mDirtyFlags. The change handlers, setViewModel and invalidateAll set its bits under the object
 * lock, and executeBindings takes and clears them, then re-reads and re-observes only the sources
 * whose bit is set. Bits 0x100, set when the view model changes, and 0x200, set by a full
 * invalidate, are included in every tested mask. This makes them refresh everything. The included
 * title bar binding is invalidated, given the same lifecycle owner and executed together with this
 * one.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.search.BR;
import com.bytedance.auto.lite20.search.R;

/**
 * Implementing the listener interface lets the two click listeners built in the constructor call
 * back into _internalCallbackOnClick with their source ids.
 */
public class SearchHomeFragmentBindingImpl extends SearchHomeFragmentBinding implements com.bytedance.auto.lite20.search.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 23 binding slots: the root in slot 0 includes one layout,
     * search_sub_title_bar, whose binding lands in slot 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"search_sub_title_bar"},
            new int[] {12},
            new int[] {R.layout.search_sub_title_bar});
        // Views found by id take slots 13 to 22, none of them here in a tagged view's place; slots
        // 0 to 11 are the views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_left, 13);
        sViewsWithIds.put(R.id.guide_right, 14);
        sViewsWithIds.put(R.id.guide_center, 15);
        sViewsWithIds.put(R.id.guide_center_no_history, 16);
        sViewsWithIds.put(R.id.history_line_1, 17);
        sViewsWithIds.put(R.id.history_text, 18);
        sViewsWithIds.put(R.id.history_delete_icon, 19);
        sViewsWithIds.put(R.id.history_delete, 20);
        sViewsWithIds.put(R.id.suggest_line_1, 21);
        sViewsWithIds.put(R.id.suggest_refresh, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public SearchHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 23-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SearchHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 observable slots match onFieldChange's cases 0 to 7. The array is reordered into
        // the abstract constructor's parameter order; for example guideCenter comes from slot 15
        // and guideHorizontal from slot 1.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.view.View) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.view.View) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (com.bytedance.auto.lite20.search.databinding.SearchSubTitleBarBinding) bindings[12]
            );
        // Clears tags only on the views in slots 0 to 11, not on the id-found views or the
        // include.
        this.guideHorizontal.setTag(null); 
        this.historyDeleteBtn.setTag(null); 
        this.historyGroup.setTag(null); 
        this.historyRecyclerView.setTag(null); 
        this.inputMatchRecyclerView.setTag(null); 
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null); 
        this.noRecordModelDes.setTag(null); 
        this.refreshBtn.setTag(null); 
        this.searchBarIcon.setTag(null); 
        this.suggestGroup.setTag(null); 
        this.suggestRecyclerView.setTag(null); 
        this.suggestText.setTag(null); 
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // listeners
        mCallback2 = new com.bytedance.auto.lite20.search.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.bytedance.auto.lite20.search.generated.callback.OnClickListener(this, 2);
        // Runs last so every field and listener exists before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings except 0x2800
                // contains 0x200, so this one bit forces every update plus the one-time setup in
                // the 0x200 block, and it also replaces the all-ones starting value.
                mDirtyFlags = 0x200L;
        }
        titleLayout.invalidateAll();
        // The included binding is invalidated too, so a full refresh covers the title bar.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the same lock the writers use; pending work in
            // titleLayout also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; any other id returns false and is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.bytedance.auto.lite20.search.vm.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bytedance.auto.lite20.search.vm.SearchViewModel ViewModel) {
        // The old model's LiveData stays observed until the next executeBindings re-registers each
        // slot against the new model, or against null when it is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every mask below, so a new model re-reads all its values.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound inside the title bar observes the same owner as this
        // screen.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and each case sets
        // bit 1 shifted left by that slot; for example slot 4, historyList, sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshSuggestListEvent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowSuggest((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowHistory((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowMatchList((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHistoryList((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 5 :
                return onChangeViewModelMatchList((androidx.lifecycle.LiveData<java.util.List<com.bytedance.auto.lite20.search.data.Suggest>>) object, fieldId);
            case 6 :
                return onChangeTitleLayout((com.bytedance.auto.lite20.search.databinding.SearchSubTitleBarBinding) object, fieldId);
            case 7 :
                return onChangeViewModelSuggestList((androidx.lifecycle.LiveData<java.util.List<com.bytedance.auto.lite20.search.data.Suggest>>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId BR._all; any other id returns false and leaves the flags unchanged.
     * The handlers below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelRefreshSuggestListEvent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRefreshSuggestListEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSuggest(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowSuggest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHistory(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMatchList(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowMatchList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHistoryList(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelHistoryList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMatchList(androidx.lifecycle.LiveData<java.util.List<com.bytedance.auto.lite20.search.data.Suggest>> ViewModelMatchList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is tested by no branch in executeBindings, so a title bar change sets it only for
     * hasPendingBindings; the rebind's trailing executeBindingsOn(titleLayout) then handles the
     * title bar.
     */
    private boolean onChangeTitleLayout(com.bytedance.auto.lite20.search.databinding.SearchSubTitleBarBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuggestList(androidx.lifecycle.LiveData<java.util.List<com.bytedance.auto.lite20.search.data.Suggest>> ViewModelSuggestList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.search.vm.SearchViewModel viewModel = mViewModel;
        // read SearchConstant.maxShowHistoryCount
        int viewModelMaxShowHistoryCount = ((dirtyFlags & 0x310L) != 0) ? com.bytedance.auto.lite20.search.data.SearchConstant.INSTANCE.getMaxShowHistoryCount() : 0;
        // read SearchConstant.maxShowSuggestCount
        int viewModelMaxShowSuggestCount = ((dirtyFlags & 0x380L) != 0) ? com.bytedance.auto.lite20.search.data.SearchConstant.INSTANCE.getMaxShowSuggestCount() : 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshSuggestListEvent = null;
        boolean viewModelRefreshSuggestListEventValue_ = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowSuggest = null;
        boolean viewModelShowSuggestValue_ = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowHistory = null;
        boolean viewModelShowHistoryValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowMatchList = null;
        java.lang.Boolean viewModelShowMatchListValue = null;
        boolean viewModelShowMatchListValue_ = false;
        boolean viewModelShowMatchListValue_Reversed = false;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelHistoryList = null;
        java.util.List<java.lang.String> viewModelHistoryListValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.bytedance.auto.lite20.search.data.Suggest>> viewModelMatchList = null;
        java.util.List<com.bytedance.auto.lite20.search.data.Suggest> viewModelMatchListValue = null;
        boolean viewModelNoRecordModel = false;
        int viewModelNoRecordModelNoRecordModelDesHistoryRecyclerView = 0;
        float viewModelNoRecordModelInputMatchRecyclerViewAndroidDimenSpacing8InputMatchRecyclerViewAndroidDimenSpacing7 = 0;
        float viewModelNoRecordModelSuggestTextAndroidDimenSearchNoRecordDesMarginTopSuggestTextAndroidDimenSearchSuggestGroupMarginTop = 0;
        androidx.lifecycle.LiveData<java.util.List<com.bytedance.auto.lite20.search.data.Suggest>> viewModelSuggestList = null;
        java.util.List<com.bytedance.auto.lite20.search.data.Suggest> viewModelSuggestListValue = null;
        boolean viewModelShowSuggestValueViewGONE = false;
        boolean viewModelShowHistoryValueViewGONE = false;
        // Gates every read of view-model state: any LiveData bit except 0x40, or 0x100 or 0x200.
        if ((dirtyFlags & 0x3bfL) != 0) {


                if ((dirtyFlags & 0x301L) != 0) {

                        // read ViewModel.refreshSuggestListEvent
                        if (viewModel != null) {
                            viewModelRefreshSuggestListEvent = viewModel.getRefreshSuggestListEvent();
                        }
                        // Re-observes slot 0. With a null model this registers null, which drops
                        // the observer from the previous model.
                        updateLiveDataRegistration(0, viewModelRefreshSuggestListEvent);


                        // read safeUnbox(ViewModel.refreshSuggestListEvent.getValue())
                        viewModelRefreshSuggestListEventValue_ = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshSuggestListEvent != null ? viewModelRefreshSuggestListEvent.getValue() : null);
                }
                if ((dirtyFlags & 0x30aL) != 0) {

                        // read ViewModel.showSuggest
                        if (viewModel != null) {
                            viewModelShowSuggest = viewModel.getShowSuggest();
                        }
                        updateLiveDataRegistration(1, viewModelShowSuggest);


                        // read safeUnbox(ViewModel.showSuggest.getValue())
                        viewModelShowSuggestValue_ = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSuggest != null ? viewModelShowSuggest.getValue() : null);
                    // Records the showSuggest result as 0x800 when true and 0x400 when false; only
                    // 0x800 feeds the 0x2800 block below. The inner test repeats the outer mask.
                    if((dirtyFlags & 0x30aL) != 0) {
                        if(viewModelShowSuggestValue_) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
                if ((dirtyFlags & 0x30cL) != 0) {

                        // read ViewModel.showHistory
                        if (viewModel != null) {
                            viewModelShowHistory = viewModel.getShowHistory();
                        }
                        updateLiveDataRegistration(2, viewModelShowHistory);


                        // read safeUnbox(ViewModel.showHistory.getValue())
                        viewModelShowHistoryValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowHistory != null ? viewModelShowHistory.getValue() : null);
                    // Likewise 0x2000 when showHistory is true and 0x1000 when it is false.
                    if((dirtyFlags & 0x30cL) != 0) {
                        if(viewModelShowHistoryValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                // This read serves only inputMatchRecyclerView's visibility; the negated value
                // used by the two groups is computed in the 0x2800 block.
                if ((dirtyFlags & 0x308L) != 0) {

                        // read ViewModel.showMatchList
                        if (viewModel != null) {
                            viewModelShowMatchList = viewModel.getShowMatchList();
                        }
                        updateLiveDataRegistration(3, viewModelShowMatchList);


                        // read ViewModel.showMatchList.getValue()
                        if (viewModelShowMatchList != null) {
                            viewModelShowMatchListValue = viewModelShowMatchList.getValue();
                        }
                        // read safeUnbox(ViewModel.showMatchList.getValue())
                        viewModelShowMatchListValue_ = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowMatchListValue);
                }
                if ((dirtyFlags & 0x310L) != 0) {

                        // read ViewModel.historyList
                        if (viewModel != null) {
                            viewModelHistoryList = viewModel.getHistoryList();
                        }
                        updateLiveDataRegistration(4, viewModelHistoryList);


                        // read ViewModel.historyList.getValue()
                        if (viewModelHistoryList != null) {
                            viewModelHistoryListValue = viewModelHistoryList.getValue();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        // read ViewModel.matchList
                        if (viewModel != null) {
                            viewModelMatchList = viewModel.getMatchList();
                        }
                        updateLiveDataRegistration(5, viewModelMatchList);


                        // read ViewModel.matchList.getValue()
                        if (viewModelMatchList != null) {
                            viewModelMatchListValue = viewModelMatchList.getValue();
                        }
                }
                // noRecordModel comes from a plain getter rather than LiveData, so it is read
                // again only when the view model changes or a full invalidate occurs, never on a
                // LiveData change.
                if ((dirtyFlags & 0x300L) != 0) {

                        // read ViewModel.noRecordModel
                        if (viewModel != null) {
                            viewModelNoRecordModel = viewModel.getNoRecordModel();
                        }
                    if((dirtyFlags & 0x300L) != 0) {
                        if(viewModelNoRecordModel) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read ViewModel.noRecordModel ? R.id.no_record_model_des : R.id.history_recyclerView
                        viewModelNoRecordModelNoRecordModelDesHistoryRecyclerView = ((viewModelNoRecordModel) ? (R.id.no_record_model_des) : (R.id.history_recyclerView));
                        // read ViewModel.noRecordModel ? InputMatchRecyclerView.getAndroidDimenSpacing8() : InputMatchRecyclerView.getAndroidDimenSpacing7()
                        viewModelNoRecordModelInputMatchRecyclerViewAndroidDimenSpacing8InputMatchRecyclerViewAndroidDimenSpacing7 = inputMatchRecyclerView.getResources().getDimension((viewModelNoRecordModel) ? (R.dimen.spacing_8) : (R.dimen.spacing_7));
                        // read ViewModel.noRecordModel ? SuggestText.getAndroidDimenSearchNoRecordDesMarginTop() : SuggestText.getAndroidDimenSearchSuggestGroupMarginTop()
                        viewModelNoRecordModelSuggestTextAndroidDimenSearchNoRecordDesMarginTopSuggestTextAndroidDimenSearchSuggestGroupMarginTop = ((viewModelNoRecordModel) ? (suggestText.getResources().getDimension(R.dimen.search_no_record_des_margin_top)) : (suggestText.getResources().getDimension(R.dimen.search_suggest_group_margin_top)));
                }
                if ((dirtyFlags & 0x380L) != 0) {

                        // read ViewModel.suggestList
                        if (viewModel != null) {
                            viewModelSuggestList = viewModel.getSuggestList();
                        }
                        updateLiveDataRegistration(7, viewModelSuggestList);


                        // read ViewModel.suggestList.getValue()
                        if (viewModelSuggestList != null) {
                            viewModelSuggestListValue = viewModelSuggestList.getValue();
                        }
                }
        }

        // Runs only when showSuggest or showHistory was read as true this pass. When neither is
        // true, Reversed stays false, which matches the false branch both ternaries would pick
        // anyway, so skipping the read changes nothing.
        if ((dirtyFlags & 0x2800L) != 0) {

                // read ViewModel.showMatchList
                if (viewModel != null) {
                    viewModelShowMatchList = viewModel.getShowMatchList();
                }
                // Registers slot 3 again, possibly a second time in this pass, so a showMatchList
                // change also recomputes the group flags through mask 0x308, which is part of both
                // 0x30a and 0x30c.
                updateLiveDataRegistration(3, viewModelShowMatchList);


                // read ViewModel.showMatchList.getValue()
                if (viewModelShowMatchList != null) {
                    viewModelShowMatchListValue = viewModelShowMatchList.getValue();
                }
                // read safeUnbox(ViewModel.showMatchList.getValue())
                viewModelShowMatchListValue_ = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowMatchListValue);


                // read !safeUnbox(ViewModel.showMatchList.getValue())
                viewModelShowMatchListValue_Reversed = !viewModelShowMatchListValue_;
        }
        if ((dirtyFlags & 0x30aL) != 0) {

                // read safeUnbox(ViewModel.showSuggest.getValue()) ? !safeUnbox(ViewModel.showMatchList.getValue()) : false
                viewModelShowSuggestValueViewGONE = ((viewModelShowSuggestValue_) ? (viewModelShowMatchListValue_Reversed) : (false));
        }
        if ((dirtyFlags & 0x30cL) != 0) {

                // read safeUnbox(ViewModel.showHistory.getValue()) ? !safeUnbox(ViewModel.showMatchList.getValue()) : false
                viewModelShowHistoryValueViewGONE = ((viewModelShowHistoryValue) ? (viewModelShowMatchListValue_Reversed) : (false));
        }
        // Runs only on a full invalidate, which means once after construction unless invalidateAll
        // is called again. It wires the anchor and both click listeners, with 500L for the delete
        // button and 0L for refresh.
        if ((dirtyFlags & 0x200L) != 0) {

                com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.guideHorizontal, true);
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(historyDeleteBtn, mCallback2, 500L);
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(refreshBtn, mCallback3, 0L);
        }
        if ((dirtyFlags & 0x30cL) != 0) {

                // The group and the history list receive the same flag, so they change together.
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.show(historyGroup, viewModelShowHistoryValueViewGONE);
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.show(historyRecyclerView, viewModelShowHistoryValueViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

                // The history list is passed maxShowHistoryCount as its limit, while the match
                // list below passes null instead of a count.
                com.bytedance.auto.lite20.search.BindingUtilKt.updateCommonList(historyRecyclerView, viewModelHistoryListValue, viewModelMaxShowHistoryCount);
        }
        if ((dirtyFlags & 0x300L) != 0) {

                com.bytedance.auto.lite20.uishell.ext.BindingAdapterKt.marginTop(inputMatchRecyclerView, viewModelNoRecordModelInputMatchRecyclerViewAndroidDimenSpacing8InputMatchRecyclerViewAndroidDimenSpacing7);
                // noRecordModelDes follows noRecordModel directly, in the same pass as the margin
                // and constraint changes that depend on it.
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.visible(noRecordModelDes, viewModelNoRecordModel);
                com.bytedance.auto.lite20.uishell.ext.BindingAdapterKt.marginTop(suggestText, viewModelNoRecordModelSuggestTextAndroidDimenSearchNoRecordDesMarginTopSuggestTextAndroidDimenSearchSuggestGroupMarginTop);
                com.bytedance.auto.lite20.search.BindingUtilKt.topToBottom(suggestText, viewModelNoRecordModelNoRecordModelDesHistoryRecyclerView);
        }
        if ((dirtyFlags & 0x308L) != 0) {

                // Uses the raw showMatchList value, the opposite sense of the group flags, so the
                // match list is visible exactly when showMatchList is true.
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.visible(inputMatchRecyclerView, viewModelShowMatchListValue_);
        }
        if ((dirtyFlags & 0x320L) != 0) {

                com.bytedance.auto.lite20.search.BindingUtilKt.updateCommonList(inputMatchRecyclerView, viewModelMatchListValue, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                // The search bar icon receives the refresh event's boolean, which is false when
                // the event LiveData or its value is null.
                com.bytedance.auto.lite20.search.BindingUtilKt.rotateView(searchBarIcon, viewModelRefreshSuggestListEventValue_);
        }
        if ((dirtyFlags & 0x30aL) != 0) {

                com.bytedance.auto.lite.base.ui.BindingAdapterKt.show(suggestGroup, viewModelShowSuggestValueViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

                // Suggestions are passed maxShowSuggestCount, read only under the same 0x380 mask.
                com.bytedance.auto.lite20.search.BindingUtilKt.updateCommonList(suggestRecyclerView, viewModelSuggestListValue, viewModelMaxShowSuggestCount);
        }
        // The included binding executes on every pass, even when none of this binding's own bits
        // were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bytedance.auto.lite20.search.vm.SearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickClearHistoryDialog();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.refreshSuggestList();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
