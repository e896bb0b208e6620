/*
 * Binds the QR-code overlay layout's views to typed fields and has no data variables. The public
 * constructor fills a 13-slot view array using the id table, and the private one passes those
 * views to the parent constructor, records the binding on the root and marks it dirty. Because
 * setVariable and onFieldChange store and watch nothing, the only dirty state is one flag, and
 * executeBindings just clears it.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite30.llm.R;

public class LbsFragmentQrcodeLayerBindingImpl extends LbsFragmentQrcodeLayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is the
        // root ConstraintLayout, so numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_qrcode_shade_bg, 1);
        sViewsWithIds.put(R.id.v_qrcode_window_bg, 2);
        sViewsWithIds.put(R.id.btn_qrcode_close, 3);
        sViewsWithIds.put(R.id.tv_poi_name, 4);
        sViewsWithIds.put(R.id.tv_qrcode_tip, 5);
        sViewsWithIds.put(R.id.v_qrcode_img_bg, 6);
        sViewsWithIds.put(R.id.iv_qrcode, 7);
        sViewsWithIds.put(R.id.v_qrcode_loading, 8);
        sViewsWithIds.put(R.id.v_qrcode_refresh, 9);
        sViewsWithIds.put(R.id.tv_qrcode_refresh, 10);
        sViewsWithIds.put(R.id.btn_qrcode_refresh, 11);
        sViewsWithIds.put(R.id.g_qrcode_refresh, 12);
    }

    public LbsFragmentQrcodeLayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are the root plus the twelve ids in the table. A new id in the layout needs a
        // table entry and a larger count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LbsFragmentQrcodeLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 3 (the close button) comes first and slot 0 is third. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the root layout's tag before setRootTag records this binding on the root view.
        this.clQrcodeLayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, so assigning it marks everything as
                // pending.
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
            // Nothing depends on data, so a pass only clears the flag, and after that
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
