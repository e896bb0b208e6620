/*
 * Writes the albumName string into the immerseAlbumName text view. setAlbumName stores the value,
 * sets bit 0x1 and requests a rebind. executeBindings then snapshots and clears mDirtyFlags under
 * the lock, and sets the text when bit 0x1 or the full-rebind bit 0x2 is set. There are no
 * observable fields, so onFieldChange always returns false.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.uishell.BR;
import com.bytedance.auto.lite20.uishell.R;

public class UishellAlbumTagLayoutBindingImpl extends UishellAlbumTagLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is found by id in slot 2. Slot 0 is the LinearLayout root and slot 1 the name
        // view, which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.immerse_album_icon, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UishellAlbumTagLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UishellAlbumTagLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; nothing here is watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.immerseAlbumName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so the first pass and any full invalidation set the
                // text even while albumName is still null.
                mDirtyFlags = 0x2L;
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

    /**
     * Only BR.albumName is accepted; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.albumName == variableId) {
            setAlbumName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlbumName(@Nullable java.lang.String AlbumName) {
        this.mAlbumName = AlbumName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.albumName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent setAlbumName keeps its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String albumName = mAlbumName;

        // 0x3 covers albumName and full rebind; a pass with neither bit set leaves the text view
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.immerseAlbumName, albumName);
        }
    }
    // dirty flag bits: 0x1 albumName, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
