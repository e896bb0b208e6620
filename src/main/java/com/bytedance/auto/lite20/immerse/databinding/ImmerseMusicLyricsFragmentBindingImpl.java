/*
 * Binds the lyrics screen layout in the variant that has a middle-line view. The constructor
 * collects seven views into an array, hands them to the parent binding in a fixed order, clears
 * the binding tags and marks everything dirty. The only binding work is one call that positions
 * the top guideline through a shared adapter. No variables or observable fields are tracked, so
 * later passes change nothing unless invalidateAll runs again.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.immerse.R;

public class ImmerseMusicLyricsFragmentBindingImpl extends ImmerseMusicLyricsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id-only view to its slot in the bindings array. Slots 0 and 1 are absent
        // because those two views are found through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.immerse_audio_lyric_music_name, 2);
        sViewsWithIds.put(R.id.immerse_audio_lyric_music_singer, 3);
        sViewsWithIds.put(R.id.custom_lyric_view, 4);
        sViewsWithIds.put(R.id.lyric_middle_line, 5);
        sViewsWithIds.put(R.id.immerse_lyric_gap, 6);
    }

    public ImmerseMusicLyricsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a seven-slot array, indices 0 to 6, which the
        // private constructor then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImmerseMusicLyricsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bytedance.auto.lite20.immerse.widget.LyricView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        // The two views located by tag have their tags cleared once they are captured.
        this.cutomssss.setTag(null);
        this.glTopCenter.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and schedules the first
        // executeBindings pass.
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
        // Copies and clears the flags under the lock, so a change made during this pass sets a
        // fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so the guideline is adjusted on the first pass and
        // after each later invalidateAll, and on no other pass.
        if ((dirtyFlags & 0x1L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchorWithoutTopMargin(this.glTopCenter, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
