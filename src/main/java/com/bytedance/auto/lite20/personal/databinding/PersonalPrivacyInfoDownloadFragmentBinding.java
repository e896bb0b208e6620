/*
 * Declares the typed view holder for the privacy-info download screen layout. Each view in the
 * layout that has an id is exposed as a final field, and the title bar is exposed as its own
 * nested binding. Callers get an instance through the static inflate or bind methods. All of them
 * resolve R.layout.personal_privacy_info_download_fragment through ViewDataBinding, so the
 * concrete subclass finds the views and passes them to the protected constructor. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take one.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.personal.R;

public abstract class PersonalPrivacyInfoDownloadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInfoDownload;

  @NonNull
  public final ConstraintLayout clAccountInfoLayout;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * Holds the binding of the included title bar layout rather than a plain View, so the title
   * bar's own views are reached through this object.
   */
  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  @NonNull
  public final ImageView ivAccountIcon;

  @NonNull
  public final TextView tvAccountSubTitle;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvDownloadExample;

  /**
   * Receives views that the subclass has already located and stores each one once in its final
   * field. The local field count goes to the base class, which sizes its change-listener slots
   * from it.
   */
  protected PersonalPrivacyInfoDownloadFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnInfoDownload, ConstraintLayout clAccountInfoLayout,
      Guideline guideBottom, Guideline guideHorizontal, Guideline guideLeft, Guideline guideRight,
      PersonalTitleBarBinding includeTitle, ImageView ivAccountIcon, TextView tvAccountSubTitle,
      TextView tvAccountTitle, TextView tvDownloadExample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfoDownload = btnInfoDownload;
    this.clAccountInfoLayout = clAccountInfoLayout;
    this.guideBottom = guideBottom;
    this.guideHorizontal = guideHorizontal;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.includeTitle = includeTitle;
    this.ivAccountIcon = ivAccountIcon;
    this.tvAccountSubTitle = tvAccountSubTitle;
    this.tvAccountTitle = tvAccountTitle;
    this.tvDownloadExample = tvDownloadExample;
  }

  /**
   * Goes through the component overload below, which inflates with a null parent and attachToRoot
   * false, so the new tree is not added to any container.
   */
  @NonNull
  public static PersonalPrivacyInfoDownloadFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fills in the default component. With attachToRoot true, LayoutInflater adds the inflated tree
   * to root, and the binding is returned either way.
   */
  @NonNull
  public static PersonalPrivacyInfoDownloadFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacyInfoDownloadFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalPrivacyInfoDownloadFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_info_download_fragment, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static PersonalPrivacyInfoDownloadFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PersonalPrivacyInfoDownloadFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_info_download_fragment, null, false, component);
  }

  /**
   * Expects a view tree inflated from personal_privacy_info_download_fragment, because the
   * overload below fixes that layout id when it asks ViewDataBinding to bind.
   */
  public static PersonalPrivacyInfoDownloadFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalPrivacyInfoDownloadFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PersonalPrivacyInfoDownloadFragmentBinding)bind(component, view, R.layout.personal_privacy_info_download_fragment);
  }
}
