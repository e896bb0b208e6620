/*
 * Concrete row binding that maps the audio item layout into slots once at construction: slot 0 is
 * the root ConstraintLayout and slots 1 to 5 hold the checkbox, card, cover, title and duration,
 * found by id. It observes no fields, so change tracking comes down to a dirty mask that
 * invalidateAll sets and executeBindings clears. setVariable routes the item id to setItem, which
 * stores the model in the parent's field.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.personal.BR;

public class PersonalAudioItemBindingImpl extends PersonalAudioItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot index; the 6 passed to mapBindings covers these five plus the
        // root at slot 0.
        sViewsWithIds.put(com.bytedance.auto.lite20.personal.R.id.cb_item_delete, 1);
        sViewsWithIds.put(com.bytedance.auto.lite20.personal.R.id.card, 2);
        sViewsWithIds.put(com.bytedance.auto.lite20.personal.R.id.iv_cover, 3);
        sViewsWithIds.put(com.bytedance.auto.lite20.personal.R.id.tv_title, 4);
        sViewsWithIds.put(com.bytedance.auto.lite20.personal.R.id.tv_duration, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PersonalAudioItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PersonalAudioItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to dispatch. Arguments follow the parent
        // constructor's order, not slot order: card is slot 2 while cbItemDelete is slot 1.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The mapping tag is cleared, then setRootTag tags the root so the view can later be
        // resolved back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than BR.item returns false, telling the caller this layout has no such
        // variable.
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.uishell.data.FeedItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.bytedance.auto.lite20.uishell.data.FeedItemModel Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the mask under the same lock that invalidateAll uses, so hasPendingBindings reads
        // false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
