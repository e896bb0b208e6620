/*
 * Declares the binding for the layout uishell_qishui_guide_dialog_fragment. It holds twelve view
 * references and five bindable variables: isVip, itemId, layout83, type and viewModel. The setters
 * for those variables are abstract, so the subclass below stores each value and schedules the view
 * updates. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * this layout id, so callers get an instance of the concrete subclass. The getters only read the
 * protected fields, which change only through the setters.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.vm.QishuiGuideViewModel;

/**
 * Views are final and are passed in by the subclass constructor, so a binding instance stays tied
 * to one inflated view tree for its whole life.
 */
public abstract class UishellQishuiGuideDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAudioBarRoot;

  @NonNull
  public final Button guideIsVipBtn;

  @NonNull
  public final TextView guideLoadFailedText;

  @NonNull
  public final ImageView guideQishuiIcon;

  @NonNull
  public final ImageView guideQrcode;

  @NonNull
  public final CardView guideQrcodeCardView;

  @NonNull
  public final ImageView guideRefreshImg;

  @NonNull
  public final TextView guideRefreshText;

  @NonNull
  public final TextView guideSubtitle;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final ImageView guideTitleBottomIcon;

  @NonNull
  public final ImageView guideTitleTopIcon;

  @Bindable
  protected Boolean mIsVip;

  @Bindable
  protected String mItemId;

  @Bindable
  protected Boolean mLayout83;

  @Bindable
  protected Integer mType;

  @Bindable
  protected QishuiGuideViewModel mViewModel;

  protected UishellQishuiGuideDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAudioBarRoot, Button guideIsVipBtn,
      TextView guideLoadFailedText, ImageView guideQishuiIcon, ImageView guideQrcode,
      CardView guideQrcodeCardView, ImageView guideRefreshImg, TextView guideRefreshText,
      TextView guideSubtitle, TextView guideTitle, ImageView guideTitleBottomIcon,
      ImageView guideTitleTopIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAudioBarRoot = clAudioBarRoot;
    this.guideIsVipBtn = guideIsVipBtn;
    this.guideLoadFailedText = guideLoadFailedText;
    this.guideQishuiIcon = guideQishuiIcon;
    this.guideQrcode = guideQrcode;
    this.guideQrcodeCardView = guideQrcodeCardView;
    this.guideRefreshImg = guideRefreshImg;
    this.guideRefreshText = guideRefreshText;
    this.guideSubtitle = guideSubtitle;
    this.guideTitle = guideTitle;
    this.guideTitleBottomIcon = guideTitleBottomIcon;
    this.guideTitleTopIcon = guideTitleTopIcon;
  }

  /**
   * The subclass implementation stores the value, sets a dirty bit and requests a rebind; null is
   * accepted and is later unboxed as false.
   */
  public abstract void setIsVip(@Nullable Boolean isVip);

  @Nullable
  public Boolean getIsVip() {
    return mIsVip;
  }

  public abstract void setItemId(@Nullable String itemId);

  @Nullable
  public String getItemId() {
    return mItemId;
  }

  public abstract void setLayout83(@Nullable Boolean layout83);

  @Nullable
  public Boolean getLayout83() {
    return mLayout83;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable QishuiGuideViewModel viewModel);

  @Nullable
  public QishuiGuideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UishellQishuiGuideDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UishellQishuiGuideDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and returns the binding that inflateInternal creates for it, with the
   * given component supplying the binding adapters.
   */
  @NonNull
  @Deprecated
  public static UishellQishuiGuideDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UishellQishuiGuideDialogFragmentBinding>inflateInternal(inflater, R.layout.uishell_qishui_guide_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UishellQishuiGuideDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<UishellQishuiGuideDialogFragmentBinding>inflateInternal(inflater, R.layout.uishell_qishui_guide_dialog_fragment, null, false, component);
  }

  public static UishellQishuiGuideDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UishellQishuiGuideDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from uishell_qishui_guide_dialog_fragment,
    // because that layout id selects the binding class.
    return (UishellQishuiGuideDialogFragmentBinding)bind(component, view, R.layout.uishell_qishui_guide_dialog_fragment);
  }
}
