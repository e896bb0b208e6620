/*
 * Binds the lyrics screen layout in a variant with six views and no middle-line view. It passes
 * null for the parent binding's constraint-layout and middle-line arguments and keeps the root
 * container in a private field instead. Code that reads the parent's fields for those two views
 * therefore gets null with this variant. The rest matches the seven-view variant: one guideline
 * adjustment on the first pass or after invalidateAll, and nothing else to bind.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.immerse.R;

public class ImmerseMusicLyricsFragmentBindingPortImpl extends ImmerseMusicLyricsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 5 holds the gap view here, where the seven-view variant uses slot 6. Slots 0 and 1
        // are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.immerse_audio_lyric_music_name, 2);
        sViewsWithIds.put(R.id.immerse_audio_lyric_music_singer, 3);
        sViewsWithIds.put(R.id.custom_lyric_view, 4);
        sViewsWithIds.put(R.id.immerse_lyric_gap, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImmerseMusicLyricsFragmentBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, indices 0 to 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImmerseMusicLyricsFragmentBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second and last view arguments are null in this variant: the root goes to
        // mboundView0 and there is no middle-line view.
        super(bindingComponent, root, 0
            , (com.bytedance.auto.lite20.immerse.widget.LyricView) bindings[4]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , null
            );
        this.glTopCenter.setTag(null);
        // The root container is captured privately and its tag is cleared, just like the
        // guideline's.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x1 so the first pass adjusts the guideline.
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
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock so changes made during the pass are not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll, so this runs on the first pass and after each
        // explicit invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchorWithoutTopMargin(this.glTopCenter, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
