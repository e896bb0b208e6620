/*
 * Binds one album-name string onto a text view inside a layout rooted at a linear layout, using
 * the data binding dirty-flag scheme. The constructor maps the layout's views into an array,
 * passes them to the base binding, and marks everything dirty so the first rebind runs.
 * setAlbumName stores the value and sets bit 0x1. executeBindings later takes and clears the flags
 * under the object lock, then writes the text whenever bit 0x1 or the invalidate-all bit 0x2 is
 * set.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.uishell.BR;
import com.bytedance.auto.lite20.uishell.R;

public class UishellAlbumTagLayoutBindingPortImpl extends UishellAlbumTagLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Puts the icon, which is found by id, in slot 2 of the array that mapBindings fills; the
        // constructor casts that slot to ImageView.
        sViewsWithIds.put(R.id.immerse_album_icon, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UishellAlbumTagLayoutBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UishellAlbumTagLayoutBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Assigns rather than ORs, and 0x2 alone is enough, because executeBindings tests
                // 0x3 and so rewrites the text with whatever mAlbumName holds.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only albumName is accepted; any other id leaves the binding unchanged and returns
            // false, and a non-String value throws ClassCastException.
            if (BR.albumName == variableId) {
                setAlbumName((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAlbumName(@Nullable String AlbumName) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AlbumName = mAlbumName;

        // 0x3 is 0x1 from setAlbumName plus 0x2 from invalidateAll; for example, flags of 0x1 give
        // 0x1 here, so the text is written even when the name is null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.immerseAlbumName, AlbumName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
