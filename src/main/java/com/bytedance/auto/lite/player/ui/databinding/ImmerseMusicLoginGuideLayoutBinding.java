/*
 * Abstract data-binding type for the music login guide layout: it holds typed references to the
 * root, title, positive and negative buttons, button-area background, divider and an optional
 * extra view. The static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an already-inflated view. Either way they return
 * whichever concrete subclass the data-binding runtime maps to the inflated layout variant. Each
 * non-deprecated overload fills in DataBindingUtil's default component and forwards to a
 * deprecated overload that takes the component explicitly.
 */
package com.bytedance.auto.lite.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.player.ui.R;

public abstract class ImmerseMusicLoginGuideLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBtnAreaBg;

  @NonNull
  public final View vLine;

  /**
   * Nullable because not every layout variant contains this view: the Port binding passes null, so
   * check before use.
   */
  @Nullable
  public final View view;

  /**
   * Subclasses pass the views already pulled out of the inflated tree; _localFieldCount is the
   * number of observable fields the subclass tracks, 0 for both subclasses here.
   */
  protected ImmerseMusicLoginGuideLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNegative, Button btnPositive, ConstraintLayout clRoot,
      TextView tvTitle, View vBtnAreaBg, View vLine, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clRoot = clRoot;
    this.tvTitle = tvTitle;
    this.vBtnAreaBg = vBtnAreaBg;
    this.vLine = vLine;
    this.view = view;
  }

  @NonNull
  public static ImmerseMusicLoginGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImmerseMusicLoginGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseMusicLoginGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout parameters and the result is not added to it.
    return ViewDataBinding.<ImmerseMusicLoginGuideLayoutBinding>inflateInternal(inflater, R.layout.immerse_music_login_guide_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImmerseMusicLoginGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is detached and has default
    // layout parameters.
    return ViewDataBinding.<ImmerseMusicLoginGuideLayoutBinding>inflateInternal(inflater, R.layout.immerse_music_login_guide_layout, null, false, component);
  }

  public static ImmerseMusicLoginGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImmerseMusicLoginGuideLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the runtime maps this layout id to a subclass of this type, which both
    // generated implementations are.
    return (ImmerseMusicLoginGuideLayoutBinding)bind(component, view, R.layout.immerse_music_login_guide_layout);
  }
}
