/*
 * Binds one music card's views to a Card item, a MusicCardViewModel, a list position and an
 * ItemClick handler. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views they touch.
 * The play button follows the view model's isCardPlaying LiveData, whose changes arrive through
 * onFieldChange as one more bit. Clicks on the root and on the play button return through
 * _internalCallbackOnClick and are forwarded to the ItemClick with the clicked view's id.
 */
package com.bytedance.variants.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.variants.BR;
import com.bytedance.variants.R;
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public class HomeItemCardSoda3BindingImpl extends HomeItemCardSoda3Binding implements com.bytedance.variants.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The CardView has an id but no bound data, so mapBindings finds it by id and puts it at index
    // 6 of the bindings array.
    sViewsWithIds.put(R.id.cv_bg, 6);
  }

  @NonNull
  private final android.view.View.OnClickListener mCallback29;

  @NonNull
  private final android.view.View.OnClickListener mCallback28;

  // observables
  private static final int LIVEDATA_VMMUSIC_ISCARDPLAYING = 0;

  /**
   * Bits are 0x1 for an isCardPlaying value change, 0x2 item, 0x4 position, 0x8 vmMusic, 0x10
   * click and 0x20 full rebind. The field starts with every bit set, and the constructor's
   * invalidateAll narrows it to 0x20, which every publish mask below includes.
   */
  private long mDirtyFlags = -1L;
  public HomeItemCardSoda3BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the number of views in the bindings array, indices 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  // region Binding Initialization
  private HomeItemCardSoda3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observables this binding tracks: the isCardPlaying LiveData at local
    // id 0.
    super(bindingComponent, root, 1
      , (com.bytedance.auto.lite.style.widget.PlayStateBtn) bindings[5]
      , (androidx.cardview.widget.CardView) bindings[6]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
    // views
    this.btnPlayHere.setTag(null);
    this.ivCardBg.setTag(null);
    this.ivCardFg.setTag(null);
    this.tvSubtitle.setTag(null);
    this.tvTitle.setTag(null);
    this.vRoot.setTag(null);

    setRootTag(root);
    // listeners
    mCallback29 = new com.bytedance.variants.generated.callback.OnClickListener(this, 2);
    mCallback28 = new com.bytedance.variants.generated.callback.OnClickListener(this, 1);
    // binding data
    invalidateAll();
  }
  // endregion

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning only the full-rebind bit is enough, because every publish mask contains it, so
      // the next pass refreshes all views.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  // region Listener Methods
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // item
        Card item = mItem;
        // position
        int position = mPosition;
        // click
        ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
          // Passing the clicked view's id lets one ItemClick tell a card tap from a play-button
          // tap. A click does nothing while click is null.
          click.onClick(position, R.id.v_root, item);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // item
        Card item = mItem;
        // position
        int position = mPosition;
        // click
        ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
          click.onClick(position, R.id.btn_play_here, item);
        }
        break;
      }
    }
  }
  // endregion Listener Methods

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the bits in one locked step means a setter that runs during this pass
      // sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // #region Read data of local variables
    // item
    Card item = mItem;
    // vmMusic.isCardPlaying().getValue()
    boolean vmMusicIsCardPlayingGetValueBoolean = false;
    // java.lang.String item.title
    String itemTitle = null;
    // java.lang.String item.fgUrl
    String itemFgUrl = null;
    // java.lang.String item.bgUrl
    String itemBgUrl = null;
    // java.lang.String item.subtitle
    String itemSubtitle = null;
    // vmMusic
    MusicCardViewModel vmMusic = mVmMusic;
    // vmMusic.isCardPlaying().getValue()
    Boolean vmMusicIsCardPlayingGetValue = null;
    // vmMusic.isCardPlaying()
    LiveData<Boolean> vmMusicIsCardPlaying1 = null;

    // item != null
    boolean itemJavaLangObjectNull = false;
    // vmMusic != null
    boolean vmMusicJavaLangObjectNull = false;

    itemJavaLangObjectNull = (item) != (null);
    // 0x22 means item or full rebind. With a null item the four strings stay null, so both texts
    // are cleared and both images are bound with a null url.
    if ((dirtyFlags & 0x22L) != 0 && itemJavaLangObjectNull) {
      itemTitle = item.getTitle();
      itemFgUrl = item.getFgUrl();
      itemBgUrl = item.getBgUrl();
      itemSubtitle = item.getSubtitle();
    }

    // 0x29 means an isCardPlaying change, vmMusic or full rebind. For example, setVmMusic(null)
    // leaves the LiveData null, which drops the old observer; safeUnbox turns the null value into
    // false, so the button shows not playing.
    if ((dirtyFlags & 0x29L) != 0) {
        vmMusicJavaLangObjectNull = (vmMusic) != (null);
        if (vmMusicJavaLangObjectNull) {
          vmMusicIsCardPlaying1 = vmMusic.isCardPlaying();
        }

        // This moves the observer from the previous LiveData to this one, so later value changes
        // reach onFieldChange under local id 0.
        updateLiveDataRegistration(LIVEDATA_VMMUSIC_ISCARDPLAYING, vmMusicIsCardPlaying1);

        vmMusicIsCardPlayingGetValue = vmMusicIsCardPlaying1 != null ? vmMusicIsCardPlaying1.getValue() : null;

        vmMusicIsCardPlayingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmMusicIsCardPlayingGetValue);
    }
    // #endregion Read data of local variables

    // #region Publish data to views

    if ((dirtyFlags & 0x29L) != 0) {
        com.bytedance.auto.lite.base.ui.BindingAdapterKt.setPlayState(this.btnPlayHere, vmMusicIsCardPlayingGetValueBoolean);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Listeners are set only on a full rebind, because the callback fields are final and never
      // change.
      com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.btnPlayHere, this.mCallback29, 0L);
      this.vRoot.setOnClickListener(this.mCallback28);
      com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardBg, itemBgUrl, null, null, null, null, 0, 0, false);
        com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardFg, itemFgUrl, null, null, null, null, 0, 0, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemSubtitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
      if (getBuildSdkInt() >= 4) {
        this.vRoot.setContentDescription(itemTitle);
      }
    }

    // #endregion Publish data to views
  }

  // region Observable Acknowledgement Callback
  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
      case LIVEDATA_VMMUSIC_ISCARDPLAYING :
        return onChangeVmMusicIsCardPlaying((LiveData<Boolean>) observable, fieldId);
    }
    return false;
  }
  // endregion Observable Acknowledgement Callback

  // region Listener Callback Methods

   // #region LiveData Callback Methods
  private boolean onChangeVmMusicIsCardPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> vmMusicIsCardPlaying, int fieldId) {
    // LiveData changes arrive with BR._all. Returning true tells the base class that the binding
    // is dirty and needs a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  // endregion LiveData Callback Methods

  // endregion Listener Callback Methods

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An id this layout does not declare returns false, so the caller can tell the value was
    // ignored.
    if (BR.item == variableId) {
      setItem((Card) variable);
    }
    else if (BR.position == variableId) {
      // This is an unboxing cast, so a null value here throws NullPointerException.
      setPosition((int) variable);
    }
    else if (BR.vmMusic == variableId) {
      setVmMusic((MusicCardViewModel) variable);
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
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.item);
      // Every setter follows the same order: store the value, mark it dirty under the lock, notify
      // the property, then request a rebind.
      super.requestRebind();
  }
  public void setPosition(int position) {
      this.mPosition = position;
      synchronized(this) {
        // No publish mask includes 0x4, so a new position changes no view; the position is read
        // only when a click arrives, and the same holds for click's 0x10.
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.position);
      super.requestRebind();
  }
  @Override
  public void setVmMusic(@Nullable MusicCardViewModel vmMusic) {
      this.mVmMusic = vmMusic;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(BR.vmMusic);
      super.requestRebind();
  }
  public void setClick(@Nullable ItemClick click) {
      this.mClick = click;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(BR.click);
      super.requestRebind();
  }

}
