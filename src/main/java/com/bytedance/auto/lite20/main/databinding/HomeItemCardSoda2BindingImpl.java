/*
 * Concrete binding for the soda-2 card: a bitmask records which bindable values changed, and each
 * rebind writes the card's title, subtitle and two image URLs into the views. Setters store the
 * value, set their bit and request a rebind. executeBindings takes and clears the mask under the
 * lock, then writes only the groups whose bits are set. A tap on the root goes through one shared
 * listener that forwards the current position, the root's id and the card to the ItemClick, when
 * one is set.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public class HomeItemCardSoda2BindingImpl extends HomeItemCardSoda2Binding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // cv_bg has an id but no binding expression, so it is mapped to slot 5, after the root and the
    // four tagged views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cv_bg, 5);
  }

  @NonNull
  private final android.view.View.OnClickListener mCallback3;

  /**
   * Bits: 0x1 item, 0x2 position, 0x4 click, 0x8 full refresh; -1 marks everything dirty until
   * invalidateAll narrows it.
   */
  private long mDirtyFlags = -1L;
  public HomeItemCardSoda2BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  // region Binding Initialization
  private HomeItemCardSoda2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[5]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
    // views
    this.ivCardBg.setTag(null);
    this.ivCardFg.setTag(null);
    this.tvSubtitle.setTag(null);
    this.tvTitle.setTag(null);
    this.vRoot.setTag(null);

    setRootTag(root);
    // listeners
    mCallback3 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
    // binding data
    invalidateAll();
  }
  // endregion

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-refresh bit is set, yet the item block still runs because its mask 0x9
      // includes 0x8.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  // region Listener Methods
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item
    Card item = mItem;
    // position
    int position = mPosition;
    // click
    ItemClick click = mClick;
    // click != null
    boolean clickJavaLangObjectNull = false;

    // Fields are read at tap time, so a tap after setItem reports the newest card; with no handler
    // the tap does nothing. Example: after setPosition(2), a tap calls onClick(2, R.id.v_root,
    // item).
    clickJavaLangObjectNull = (click) != (null);
    if (clickJavaLangObjectNull) {
      click.onClick(position, R.id.v_root, item);
    }
  }
  // endregion Listener Methods

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the mask in one locked step means a setter that runs during this pass
    // sets its bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // #region Read data of local variables
    // item
    Card item = mItem;
    // java.lang.String item.title
    String itemTitle = null;
    // java.lang.String item.fgUrl
    String itemFgUrl = null;
    // java.lang.String item.bgUrl
    String itemBgUrl = null;
    // java.lang.String item.subtitle
    String itemSubtitle = null;

    // item != null
    boolean itemJavaLangObjectNull = false;

    itemJavaLangObjectNull = (item) != (null);
    // Runs when the item changed (0x1) or on full refresh (0x8); a null item leaves the four
    // strings null, and those nulls are still written to the views below.
    if ((dirtyFlags & 0x9L) != 0 && itemJavaLangObjectNull) {
      itemTitle = item.getTitle();
      itemFgUrl = item.getFgUrl();
      itemBgUrl = item.getBgUrl();
      itemSubtitle = item.getSubtitle();
    }
    // #endregion Read data of local variables

    // #region Publish data to views

    if ((dirtyFlags & 0x9L) != 0) {
        com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardBg, itemBgUrl, null, null, null, null, 0, 0, false);
        com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardFg, itemFgUrl, null, null, null, null, 0, 0, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemSubtitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
      if (getBuildSdkInt() >= 4) {
        this.vRoot.setContentDescription(itemTitle);
      }
    }
    // The click, hover and pressed-alpha setup depends on no variable, so it runs once per full
    // refresh rather than on every item change.
    if ((dirtyFlags & 0x8L) != 0) {
      com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
      this.vRoot.setOnClickListener(this.mCallback3);
      com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
    }

    // #endregion Publish data to views
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((Card) variable);
    }
    else if (BR.position == variableId) {
      // Casting to int unboxes an Integer, so passing null for position throws
      // NullPointerException.
      setPosition((int) variable);
    }
    else if (BR.click == variableId) {
      setClick((ItemClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable Card item) {
      this.mItem = item;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.item);
      super.requestRebind();
  }
  public void setPosition(int position) {
      this.mPosition = position;
      synchronized(this) {
        // No block in executeBindings tests 0x2; the new position is read only when a tap arrives.
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.position);
      super.requestRebind();
  }
  public void setClick(@Nullable ItemClick click) {
      this.mClick = click;
      synchronized(this) {
        // Bit 0x4 is likewise untested; the new handler is picked up at the next tap.
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.click);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
