/*
 * Abstract binding for the normal audio banner card layout. It holds the layout's views as final
 * fields and three bindable variables: the item card, its position and a click handler. Its static
 * inflate and bind methods produce a concrete binding for that layout. Subclasses implement the
 * three setters, which store a variable in the protected field that the getters read back and
 * schedule the views to refresh from it. Callers inflate or bind first and then set the variables;
 * until then the getters return null or 0.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCardAudioBannerNormalBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivCardFg;

  @NonNull
  public final ImageView ivQuotationMark;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Card whose title, subtitle, description and image URLs the subclasses show; it is null until
   * setItem is called.
   */
  @Bindable
  protected Card mItem;

  /**
   * Adapter position that is handed back through the click handler; it stays 0 if it is never set.
   */
  @Bindable
  protected int mPosition;

  /**
   * Receiver for clicks on the card; while it is null the subclasses drop clicks.
   */
  @Bindable
  protected ItemClick mClick;

  /**
   * Receives views already found in the inflated layout and only stores them; the local field
   * count goes to the base class unchanged.
   */
  protected HomeItemCardAudioBannerNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvBg, ImageView ivCardBg, ImageView ivCardFg,
      ImageView ivQuotationMark, TextView tvDesc, TextView tvSubtitle, TextView tvTitle,
      ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBg = cvBg;
    this.ivCardBg = ivCardBg;
    this.ivCardFg = ivCardFg;
    this.ivQuotationMark = ivQuotationMark;
    this.tvDesc = tvDesc;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
  }

  /**
   * Implementations store the card and mark the text and image views for a refresh.
   */
  public abstract void setItem(@Nullable Card item);

  public abstract void setPosition(int position);

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public Card getItem() {
    return mItem;
  }

  public int getPosition() {
    return mPosition;
  }

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  /**
   * Uses the library's default binding component. With attachToRoot false, the root only supplies
   * layout parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static HomeItemCardAudioBannerNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardAudioBannerNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardAudioBannerNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here and inflates the card layout resource through the base
    // class.
    return ViewDataBinding.<HomeItemCardAudioBannerNormalBinding>inflateInternal(inflater, R.layout.home_item_card_audio_banner_normal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCardAudioBannerNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardAudioBannerNormalBinding>inflateInternal(inflater, R.layout.home_item_card_audio_banner_normal, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this card layout, using the default component.
   */
  public static HomeItemCardAudioBannerNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardAudioBannerNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeItemCardAudioBannerNormalBinding)bind(component, view, R.layout.home_item_card_audio_banner_normal);
  }
}
