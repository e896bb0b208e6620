/*
 * Typed holder for the about layout. It exposes the logo, the app name, version and filing texts,
 * an extra plain View, four guidelines and the nested title-bar binding. The inflate overloads
 * create personal_about_fragment and the bind overloads attach to a root that already exists. All
 * of them reach the ViewDataBinding base, which picks the concrete subclass and fills these final
 * fields through the protected constructor, using DataBindingUtil's default component when none is
 * given.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.personal.R;

public abstract class PersonalAboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View blankDoor;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * Binding of the included title bar; its views are reached through this object, not as fields of
   * this class.
   */
  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvFilings;

  @NonNull
  public final TextView tvVersion;

  /**
   * _localFieldCount is the number of observable slots the base reserves. Each view field is
   * assigned once, here.
   */
  protected PersonalAboutFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blankDoor, Guideline guideBottom, Guideline guideHorizontal,
      Guideline guideLeft, Guideline guideRight, PersonalTitleBarBinding includeTitle,
      ImageView ivLogo, TextView tvAppName, TextView tvFilings, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blankDoor = blankDoor;
    this.guideBottom = guideBottom;
    this.guideHorizontal = guideHorizontal;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.includeTitle = includeTitle;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvFilings = tvFilings;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static PersonalAboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalAboutFragmentBinding>inflateInternal(inflater, R.layout.personal_about_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PersonalAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy.
    return ViewDataBinding.<PersonalAboutFragmentBinding>inflateInternal(inflater, R.layout.personal_about_fragment, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from personal_about_fragment.
   */
  public static PersonalAboutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalAboutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PersonalAboutFragmentBinding)bind(component, view, R.layout.personal_about_fragment);
  }
}
