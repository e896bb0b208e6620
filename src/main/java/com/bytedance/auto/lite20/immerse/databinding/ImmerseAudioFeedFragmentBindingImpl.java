/*
 * Maps an inflated view tree onto typed view references and runs one binding pass that calls
 * titleAnchor on a guideline. The constructor fills a six-slot array with mapBindings, passes the
 * slots to the superclass, clears the tags used for that lookup and calls invalidateAll.
 * invalidateAll marks bit 0x1, so the next executeBindings applies titleAnchor once and then
 * clears the bit.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.immerse.R;

public class ImmerseAudioFeedFragmentBindingImpl extends ImmerseAudioFeedFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The table holds ids for slots 2 to 5 only; slots 0 and 1 have no entry, so mapBindings
        // finds those two views by their binding tags instead.
        sViewsWithIds.put(R.id.music_feed_fragment, 2);
        sViewsWithIds.put(R.id.immerse_btn_back, 3);
        sViewsWithIds.put(R.id.immerse_audio_source_img, 4);
        sViewsWithIds.put(R.id.immerse_audio_category_dropdown, 5);
    }

    public ImmerseAudioFeedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 must exceed every slot index used, and the highest here is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImmerseAudioFeedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the LoadingStatusViewConstraint, is the tagged root view. Passing 0 as the local
        // field count means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.bytedance.auto.lite20.immerse.widget.ImmerseAudioCategoryDropView) bindings[5]
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.bytedance.auto.lite20.uishell.ui.widget.BackView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // The tags mattered only while mapBindings ran; clearing them leaves these two views with
        // a null tag.
        this.immerseAudioLoading.setTag(null);
        this.outerGlTopCenter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, and it is the only bit executeBindings tests.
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
        // With no variables declared, any variableId returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change notification can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means an invalidateAll that arrives after this
            // point sets the bit again and is not lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.outerGlTopCenter, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
