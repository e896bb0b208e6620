/*
 * Wraps the lbs_fragment_qrcode_layer layout and gives callers direct references to its thirteen
 * views. Showing the code image, the loading state or the refresh prompt is therefore done by the
 * caller setting those views. No variables are declared, so nothing in the layout is bound by
 * expression. The inflate and bind overloads all pass this layout's id to the ViewDataBinding
 * helpers, which construct the concrete subclass with the views they located.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite30.llm.R;

/**
 * The QR-code layer over a POI: the code, its loading and refresh states, the POI name and a close button.
 */
public abstract class LbsFragmentQrcodeLayerBinding extends ViewDataBinding {
  @NonNull
  public final View btnQrcodeClose;

  @NonNull
  public final View btnQrcodeRefresh;

  @NonNull
  public final ConstraintLayout clQrcodeLayer;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout.
   * Setting it once changes all of them together.
   */
  @NonNull
  public final Group gQrcodeRefresh;

  /**
   * The caller loads the code image into this view; nothing in this binding sets it.
   */
  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvPoiName;

  @NonNull
  public final TextView tvQrcodeRefresh;

  @NonNull
  public final TextView tvQrcodeTip;

  @NonNull
  public final View vQrcodeImgBg;

  @NonNull
  public final View vQrcodeLoading;

  @NonNull
  public final View vQrcodeRefresh;

  @NonNull
  public final View vQrcodeShadeBg;

  @NonNull
  public final View vQrcodeWindowBg;

  /**
   * Parameters come in alphabetical order of field name, not layout order, and a subclass must
   * pass them in exactly this order. Several share the type View, so swapping two of them would
   * still compile and cast without error.
   */
  protected LbsFragmentQrcodeLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnQrcodeClose,
      View btnQrcodeRefresh,
      ConstraintLayout clQrcodeLayer,
      Group gQrcodeRefresh,
      ImageView ivQrcode,
      TextView tvPoiName,
      TextView tvQrcodeRefresh,
      TextView tvQrcodeTip,
      View vQrcodeImgBg,
      View vQrcodeLoading,
      View vQrcodeRefresh,
      View vQrcodeShadeBg,
      View vQrcodeWindowBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQrcodeClose = btnQrcodeClose;
    this.btnQrcodeRefresh = btnQrcodeRefresh;
    this.clQrcodeLayer = clQrcodeLayer;
    this.gQrcodeRefresh = gQrcodeRefresh;
    this.ivQrcode = ivQrcode;
    this.tvPoiName = tvPoiName;
    this.tvQrcodeRefresh = tvQrcodeRefresh;
    this.tvQrcodeTip = tvQrcodeTip;
    this.vQrcodeImgBg = vQrcodeImgBg;
    this.vQrcodeLoading = vQrcodeLoading;
    this.vQrcodeRefresh = vQrcodeRefresh;
    this.vQrcodeShadeBg = vQrcodeShadeBg;
    this.vQrcodeWindowBg = vQrcodeWindowBg;
  }

  @NonNull
  public static LbsFragmentQrcodeLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layer to root at once. False only borrows root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbsFragmentQrcodeLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbsFragmentQrcodeLayerBinding>inflateInternal(inflater, R.layout.lbs_fragment_qrcode_layer, root, attachToRoot, component);
  }

  @NonNull
  public static LbsFragmentQrcodeLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbsFragmentQrcodeLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root keeps no container layout params until something adds it.
    return ViewDataBinding.<LbsFragmentQrcodeLayerBinding>inflateInternal(inflater, R.layout.lbs_fragment_qrcode_layer, null, false, component);
  }

  public static LbsFragmentQrcodeLayerBinding bind(@NonNull View view) {
    // The view must be the root of an inflated lbs_fragment_qrcode_layer, because the layout id
    // passed here decides the binding type that comes back.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbsFragmentQrcodeLayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LbsFragmentQrcodeLayerBinding)bind(component, view, R.layout.lbs_fragment_qrcode_layer);
  }
}
