/*
 * Typed holder for the views of the ac_bind_scan layout, the included title layout and a bindable
 * BindViewModel. Each static inflate and bind overload passes the ac_bind_scan layout id to
 * ViewDataBinding and casts the result to this type. The overloads without a component argument
 * take it from DataBindingUtil.getDefaultComponent(). setViewModel is left abstract, so a concrete
 * subclass stores the model and updates the views from it.
 */
package com.bytedance.auto.lite.account.databinding;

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

import com.bytedance.auto.lite.account.R;
import com.bytedance.auto.lite.account.ui.vm.BindViewModel;

public abstract class AcBindScanBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindDescriptionTips;

  @NonNull
  public final ImageView bindSuggestIc1;

  @NonNull
  public final ImageView bindSuggestIc2;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final View qrImageCardBg;

  @NonNull
  public final CardView qrImageCardView;

  @NonNull
  public final ImageView qrcodeCenterIcon;

  @NonNull
  public final TextView scanDescription;

  @NonNull
  public final TextView scanTipsText;

  @NonNull
  public final TextView scanTipsTextPrefix;

  @NonNull
  public final TextView scanTipsTextSuffix;

  @NonNull
  public final TextView suggestText1;

  /**
   * This is a nested binding for the included ac_sub_title layout, not a plain view, so the
   * title's own views are reached through it.
   */
  @NonNull
  public final AcSubTitleBinding titleLayout;

  /**
   * Subclasses read this field when rebinding and set it through setViewModel. getViewModel
   * returns it as is, so it is null until a model has been set.
   */
  @Bindable
  protected BindViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass tracks for change callbacks. The
   * view arguments arrive already looked up from the inflated tree, and this constructor only
   * stores them.
   */
  protected AcBindScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindDescriptionTips, ImageView bindSuggestIc1, ImageView bindSuggestIc2, View line,
      ImageView qrImage, View qrImageCardBg, CardView qrImageCardView, ImageView qrcodeCenterIcon,
      TextView scanDescription, TextView scanTipsText, TextView scanTipsTextPrefix,
      TextView scanTipsTextSuffix, TextView suggestText1, AcSubTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindDescriptionTips = bindDescriptionTips;
    this.bindSuggestIc1 = bindSuggestIc1;
    this.bindSuggestIc2 = bindSuggestIc2;
    this.line = line;
    this.qrImage = qrImage;
    this.qrImageCardBg = qrImageCardBg;
    this.qrImageCardView = qrImageCardView;
    this.qrcodeCenterIcon = qrcodeCenterIcon;
    this.scanDescription = scanDescription;
    this.scanTipsText = scanTipsText;
    this.scanTipsTextPrefix = scanTipsTextPrefix;
    this.scanTipsTextSuffix = scanTipsTextSuffix;
    this.suggestText1 = suggestText1;
    this.titleLayout = titleLayout;
  }

  public abstract void setViewModel(@Nullable BindViewModel viewModel);

  @Nullable
  public BindViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AcBindScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcBindScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcBindScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater: when true, the inflated tree is added to root.
    return ViewDataBinding.<AcBindScanBinding>inflateInternal(inflater, R.layout.ac_bind_scan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcBindScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false means no parent container is involved and nothing is attached.
    return ViewDataBinding.<AcBindScanBinding>inflateInternal(inflater, R.layout.ac_bind_scan, null, false, component);
  }

  @NonNull
  public static AcBindScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcBindScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated, instead of inflating a new one. The cast relies
    // on ac_bind_scan resolving to a subclass of this type.
    return (AcBindScanBinding)bind(component, view, R.layout.ac_bind_scan);
  }
}
