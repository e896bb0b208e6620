/*
 * Binds the feeder fragment layout to its base binding. A static table maps five view ids to slots
 * 1 to 5, and the constructor resolves those views plus the root frame in slot 0 through
 * mapBindings, then hands them to the superclass. The layout has no bound variables, so its only
 * dirty state is one flag. executeBindings clears that flag and, once the swipe-up ViewStub has
 * been inflated, forwards the rebind to the stub's own binding.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.uishell.R;

public class FragmentFeederBindingImpl extends FragmentFeederBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the bindings[] index that the private constructor
        // casts; slot 0 is left for the root view.
        sViewsWithIds.put(R.id.srl, 1);
        sViewsWithIds.put(R.id.audio_header, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.feeder_footer, 4);
        sViewsWithIds.put(R.id.stub_iv_swipe_up, 5);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public FragmentFeederBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers the root at slot 0 plus the five id slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFeederBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed, so onFieldChange has
        // no fields to handle and returns false.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[2]
            , (com.bytedance.auto.lite20.uishell.ui.widget.CustomClassicsFooter) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, which frees the view's tag for
        // other use.
        this.rootFrame.setTag(null);
        // Lets the stub attach its inner binding to this one when it is inflated later, so that
        // executeBindings can reach it.
        this.stubIvSwipeUp.setContainingBinding(this);
        setRootTag(root);
        // Sets flag 0x1 and schedules the first rebind; hasPendingBindings reports true until
        // executeBindings resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the ViewStub is inflated, and before then there is no inner
        // binding to forward to.
        if (this.stubIvSwipeUp.getBinding() != null) {
            executeBindingsOn(this.stubIvSwipeUp.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
