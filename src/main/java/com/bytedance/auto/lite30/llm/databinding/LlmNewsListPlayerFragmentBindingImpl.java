/*
 * Concrete binding for the list player fragment layout. It has the same structure as the
 * fullscreen fragment's Impl, with nine slots instead of seven. The constructor maps the view
 * tree, casts the slots into the parent's fields and marks one dirty bit. The layout has no
 * binding expressions, so executeBindings only clears that bit.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite30.llm.R;

public class LlmNewsListPlayerFragmentBindingImpl extends LlmNewsListPlayerFragmentBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Ids take slots 1 to 8. Slot 0 is the root, which becomes loadingStatusView.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.g_news_page_combination_data, 1);
    sViewsWithIds.put(R.id.cv_news_page, 2);
    sViewsWithIds.put(R.id.rl_play_list, 3);
    sViewsWithIds.put(R.id.vp_player, 4);
    sViewsWithIds.put(R.id.btn_retract, 5);
    sViewsWithIds.put(R.id.llm_news_play_list_fragment, 6);
    sViewsWithIds.put(R.id.fcv_lbs_page_single_page_state, 7);
    sViewsWithIds.put(R.id.btn_close, 8);
  }

  public LlmNewsListPlayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 = root slot 0 plus the eight mapped ids. The count must grow with the map, or mapBindings
    // will not have room for the new slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LlmNewsListPlayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two FragmentContainerViews come from slot 7 for fcvLbsPageSinglePageState and slot 6 for
    // llmNewsPlayListFragment. Swapping them would still compile.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[1]
        , (androidx.fragment.app.FragmentContainerView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    // Clears the root's mapping tag before setRootTag attaches this binding to the root.
    this.loadingStatusView.setTag(null);
    setRootTag(root);
    // Marks the single dirty bit and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The all-ones initial value becomes 0x1 here, the only bit this class uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true between invalidateAll and the next executeBindings.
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
    // Nothing is bound, so resetting the flag under the lock is the only effect of a rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
