/*
 * Abstract binding for the podium variant of the audio banner card. It holds the layout's views,
 * among them a play-state button, three cover images inside card views and seven guidelines, as
 * final fields. It also holds four bindable variables: a card, a position, a click handler and a
 * MusicCardViewModel. Every static inflate and bind method resolves to the podium layout resource.
 * Concrete subclasses implement the four setters, which store a variable in the protected field
 * the getters return and schedule the views to refresh; before any setter runs, the getters give
 * null or 0.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite.style.widget.PlayStateBtn;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCardAudioBannerPodiumBinding extends ViewDataBinding {
  /**
   * Button of the style library's PlayStateBtn type, exposed like any other view; nothing in this
   * class reads or updates it.
   */
  @NonNull
  public final PlayStateBtn btnPlayHere;

  @NonNull
  public final CardView cvBg;

  /**
   * Card views that wrap the three cover images declared further down.
   */
  @NonNull
  public final CardView cvCover1;

  @NonNull
  public final CardView cvCover2;

  @NonNull
  public final CardView cvCover3;

  /**
   * Guidelines only position other views in the constraint layout; they carry no data and are held
   * here just as fields.
   */
  @NonNull
  public final Guideline glCenterH;

  @NonNull
  public final Guideline glProdium1stBottom;

  @NonNull
  public final Guideline glProdium2ndBottom;

  @NonNull
  public final Guideline glProdium2ndTop;

  @NonNull
  public final Guideline glProdiumEnd;

  @NonNull
  public final Guideline glProdiumFirstTop;

  @NonNull
  public final Guideline glProdiumStart;

  /**
   * Background image of the card, separate from the three cover images.
   */
  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivCover1;

  @NonNull
  public final ImageView ivCover2;

  @NonNull
  public final ImageView ivCover3;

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
   * Card shown by the subclasses; it stays null until setItem runs.
   */
  @Bindable
  protected Card mItem;

  /**
   * Position handed back with clicks; it stays 0 until set.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * Music view model bound through setVmMusic; it stays null until that is called.
   */
  @Bindable
  protected MusicCardViewModel mVmMusic;

  /**
   * Receives every view already located in the inflated layout and stores it without checks; the
   * local field count is passed straight to the base class.
   */
  protected HomeItemCardAudioBannerPodiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayStateBtn btnPlayHere, CardView cvBg, CardView cvCover1,
      CardView cvCover2, CardView cvCover3, Guideline glCenterH, Guideline glProdium1stBottom,
      Guideline glProdium2ndBottom, Guideline glProdium2ndTop, Guideline glProdiumEnd,
      Guideline glProdiumFirstTop, Guideline glProdiumStart, ImageView ivCardBg, ImageView ivCover1,
      ImageView ivCover2, ImageView ivCover3, ImageView ivQuotationMark, TextView tvDesc,
      TextView tvSubtitle, TextView tvTitle, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayHere = btnPlayHere;
    this.cvBg = cvBg;
    this.cvCover1 = cvCover1;
    this.cvCover2 = cvCover2;
    this.cvCover3 = cvCover3;
    this.glCenterH = glCenterH;
    this.glProdium1stBottom = glProdium1stBottom;
    this.glProdium2ndBottom = glProdium2ndBottom;
    this.glProdium2ndTop = glProdium2ndTop;
    this.glProdiumEnd = glProdiumEnd;
    this.glProdiumFirstTop = glProdiumFirstTop;
    this.glProdiumStart = glProdiumStart;
    this.ivCardBg = ivCardBg;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivCover3 = ivCover3;
    this.ivQuotationMark = ivQuotationMark;
    this.tvDesc = tvDesc;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
  }

  public abstract void setItem(@Nullable Card item);

  public abstract void setPosition(int position);

  public abstract void setClick(@Nullable ItemClick click);

  /**
   * Implementations store the view model in mVmMusic and schedule a refresh of the views that
   * depend on it.
   */
  public abstract void setVmMusic(@Nullable MusicCardViewModel vmMusic);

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

  @Nullable
  public MusicCardViewModel getVmMusic() {
    return mVmMusic;
  }

  /**
   * Inflates with the default binding component; with attachToRoot false the caller adds the
   * returned root itself.
   */
  @NonNull
  public static HomeItemCardAudioBannerPodiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardAudioBannerPodiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardAudioBannerPodiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, inflating the podium layout through the base class.
    return ViewDataBinding.<HomeItemCardAudioBannerPodiumBinding>inflateInternal(inflater, R.layout.home_item_card_audio_banner_podium, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCardAudioBannerPodiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardAudioBannerPodiumBinding>inflateInternal(inflater, R.layout.home_item_card_audio_banner_podium, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from the podium layout, using the default
   * component.
   */
  public static HomeItemCardAudioBannerPodiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardAudioBannerPodiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base class's result to this binding type for the podium layout resource.
    return (HomeItemCardAudioBannerPodiumBinding)bind(component, view, R.layout.home_item_card_audio_banner_podium);
  }
}
