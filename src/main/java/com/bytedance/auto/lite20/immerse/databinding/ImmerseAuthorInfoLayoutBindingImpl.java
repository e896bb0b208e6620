/*
 * Binds one author record to a row layout: the author's name goes into one text view, and a follow
 * label goes into another with a colour that depends on follow status. setAuthInfo or setVariable
 * stores the record and marks a dirty bit, and invalidateAll marks a separate bit. executeBindings
 * later reads the record and pushes text and colour onto the views. mDirtyFlags is the state
 * shared by these paths and is only changed under the object's lock.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.immerse.BR;
import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.uishell.util.UgcUtil;

public class ImmerseAuthorInfoLayoutBindingImpl extends ImmerseAuthorInfoLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the avatar and divider are located by view id, at slots 3 and 4; the other views
        // are located through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.immerse_author_avatar, 3);
        sViewsWithIds.put(R.id.immerse_author_divider, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ImmerseAuthorInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: the root at 0, two text views at 1 and 2, and the avatar and
        // divider at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImmerseAuthorInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, so the views change only
        // through setAuthInfo or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.immerseAuthorHasFollow.setTag(null);
        this.immerseAuthorName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the views show the null-author state before any record is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value; bit 0x2 alone
                // still passes the 0x3 test in executeBindings, so every view is rewritten.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (BR.authInfo == variableId) {
            setAuthInfo((com.bytedance.auto.lite20.uishell.data.AuthorInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAuthInfo(@Nullable com.bytedance.auto.lite20.uishell.data.AuthorInfo AuthInfo) {
        this.mAuthInfo = AuthInfo;
        synchronized(this) {
            // Only a rebind is requested here; the record is read later in executeBindings, so the
            // value set last is the one shown.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.authInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setAuthInfo call that arrives during a
            // pass sets its bit again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.uishell.data.AuthorInfo authInfo = mAuthInfo;
        String json11 = null;
        java.lang.String json12 = null;
        int dynamicUtilGetColorJavaLangIntInt1 = 0;
        boolean jsonGT0 = false;
        int followStatus = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null record, followStatus stays 0 and the name stays null, so the name is
            // cleared and the not-followed colour is used.
            if (authInfo != null) {
                // read followStatus, name
                followStatus = authInfo.getFollowStatus();
                json12 = authInfo.getName();
            }


            // read followStatus > 0
            jsonGT0 = (followStatus) > (0);
            // read UgcUtil.getFollowStr(followStatus)
            json11 = UgcUtil.INSTANCE.getFollowStr(followStatus);


            if((dirtyFlags & 0x3L) != 0) {
                if(jsonGT0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // For example, followStatus 2 gives jsonGT0 true and color_text_6, while 0 or -1 gives
        // color_primary_2.
        if ((dirtyFlags & 0x3L) != 0) {

        	// if followStatus > 0
                if (jsonGT0) {
                		// read @color/color_text_6
                		dynamicUtilGetColorJavaLangIntInt1 = getColorFromResource(immerseAuthorHasFollow, R.color.color_text_6);
                }
                else {
                		// read @color/color_primary_2
                		dynamicUtilGetColorJavaLangIntInt1 = getColorFromResource(immerseAuthorHasFollow, R.color.color_primary_2);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Every pass rewrites all three view properties, whichever dirty bit triggered it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.immerseAuthorHasFollow, json11);
            this.immerseAuthorHasFollow.setTextColor(dynamicUtilGetColorJavaLangIntInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.immerseAuthorName, json12);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): followStatus > 0 ? @color/color_text_6 : @color/color_primary_2
        flag 3 (0x8L): followStatus > 0 ? @color/color_text_6 : @color/color_primary_2
    flag mapping end*/
}
