/*
 * Binds a page-state layout to a PageUiState, so that a loading bar, an empty-text line and an
 * error group each take the visibility the state object reports. setUiState stores the state, sets
 * bit 0x1 and asks for a rebind. executeBindings later reads and clears the flags under the lock,
 * then applies the three visibilities. The error text and the retry button are exposed through the
 * base class, but nothing here touches them.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite30.llm.BR;
import com.bytedance.auto.lite30.llm.R;

/**
 * Slots: root 0, then the views in layout order; views with ids only are found through sViewsWithIds.
 */
public class CommonFragmentPageStateBindingImpl extends CommonFragmentPageStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings resolves only this layout's own views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers must match the casts of bindings[4] and bindings[5] in the constructor;
        // renumbering one without the other hands the wrong view to the base class.
        sViewsWithIds.put(R.id.tv_error, 4);
        sViewsWithIds.put(R.id.btn_error_retry, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    // Inverse Binding Event Handlers

    public CommonFragmentPageStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root, 1 to 3 are the progress bar, empty text and error
        // group that carry bound expressions, and 4 and 5 are the views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonFragmentPageStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched. The base constructor
        // takes its views in its own argument order, so the indices below are not sequential.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked the root and the three bound views for mapping, now that
        // they have been found.
        this.mboundView0.setTag(null);
        this.pbLoading.setTag(null);
        this.tvEmpty.setTag(null);
        this.groupError.setTag(null);
        // Links the root view back to this binding, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is the rebind-everything bit. Assigning it rather than OR-ing is enough, because
        // executeBindings treats it like a uiState change. It also overwrites the all-ones start
        // value that the field initializer sets before the constructor body calls this.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, from construction until the first executeBindings.
        // With no included layouts there is no child binding to ask.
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
        // uiState is the only variable; any other id returns false, telling the caller this layout
        // does not declare it. A value of another type fails the cast with ClassCastException.
        if (BR.uiState == variableId) {
            setUiState((com.bytedance.auto.lite30.llm.common.PageUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiState(@Nullable com.bytedance.auto.lite30.llm.common.PageUiState UiState) {
        // The field is written before the flag, so the next executeBindings reads the new state.
        // Null is accepted, but it leaves the views as they are, since executeBindings skips a
        // null state.
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so there is never a field change to react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter running during the view
            // updates sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite30.llm.common.PageUiState uiState = mUiState;
        // Mask 0x3 covers a new uiState (0x1) and invalidateAll (0x2). For example, right after
        // construction the flags are 0x2, so the first pass applies the state if one was set; if
        // uiState is still null, nothing is applied and the three views keep their current
        // visibility.
        if ((dirtyFlags & 0x3L) != 0 && uiState != null) {
            // At most one of the three is visible; PageUiState computes each visibility.
            this.pbLoading.setVisibility(uiState.getVisibilityLoading());
            this.tvEmpty.setVisibility(uiState.getVisibilityEmpty());
            this.groupError.setVisibility(uiState.getVisibilityError());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
