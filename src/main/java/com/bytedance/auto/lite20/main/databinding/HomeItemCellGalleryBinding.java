/*
 * Binds the home_item_cell_gallery layout to a click handler, a GroupInfo item and a position, and
 * exposes ten of its views as public final fields. Those fields are the play button, the cover
 * card with fv and vCoverShade, the nested RecyclerView rvGallery, four text views and vTop. The
 * protected constructor receives the views already located by the subclass and stores each one
 * once, so callers can reach them without looking them up. The static inflate and bind shortcuts
 * add the default component and end in inflateInternal or ViewDataBinding.bind with this layout's
 * ID. The variable setters are abstract, and the getters read the protected fields.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo;
import com.bytedance.auto.lite20.uishell.ui.fade.FadeView;

public abstract class HomeItemCellGalleryBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, from views the subclass
   * took out of its mapped bindings array.
   */
  @NonNull
  public final ImageView btnPlayGallery;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final FadeView fv;

  /**
   * rvGallery is exposed but not filled by this binding; the subclass's executeBindings never
   * touches it, so its adapter and data have to be set elsewhere.
   */
  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final TextView tvGalleryDesc;

  @NonNull
  public final TextView tvGallerySubtitle;

  @NonNull
  public final TextView tvGalleryTitle;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final View vCoverShade;

  @NonNull
  public final View vTop;

  /**
   * The subclass stores mClick and mPosition without any rebind. Only a change to mItem leads to
   * view updates there.
   */
  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected GroupInfo mItem;

  @Bindable
  protected int mPosition;

  /**
   * The view arguments must arrive in this exact order. Several share a type, such as the four
   * TextViews, so swapping two of them would still compile but would assign the wrong view to a
   * field.
   */
  protected HomeItemCellGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlayGallery, CardView cvCover, FadeView fv, RecyclerView rvGallery,
      TextView tvGalleryDesc, TextView tvGallerySubtitle, TextView tvGalleryTitle,
      TextView tvGroupTitle, View vCoverShade, View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayGallery = btnPlayGallery;
    this.cvCover = cvCover;
    this.fv = fv;
    this.rvGallery = rvGallery;
    this.tvGalleryDesc = tvGalleryDesc;
    this.tvGallerySubtitle = tvGallerySubtitle;
    this.tvGalleryTitle = tvGalleryTitle;
    this.tvGroupTitle = tvGroupTitle;
    this.vCoverShade = vCoverShade;
    this.vTop = vTop;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable GroupInfo item);

  @Nullable
  public GroupInfo getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static HomeItemCellGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes on to the (LayoutInflater, Object) overload, which inflates with no parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCellGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attach flag are kept, and the default binding component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCellGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates home_item_cell_gallery and builds the binding from the resulting view tree.
    return ViewDataBinding.<HomeItemCellGalleryBinding>inflateInternal(inflater, R.layout.home_item_cell_gallery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCellGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCellGalleryBinding>inflateInternal(inflater, R.layout.home_item_cell_gallery, null, false, component);
  }

  public static HomeItemCellGalleryBinding bind(@NonNull View view) {
    // Wraps an already inflated gallery cell view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCellGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout ID, and the cast narrows it to this
    // class.
    return (HomeItemCellGalleryBinding)bind(component, view, R.layout.home_item_cell_gallery);
  }
}
