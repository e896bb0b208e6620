/*
 * View binding for a layout whose root view is itself a PlayerErrorView, so rootView and
 * immerseItemErrorLayout refer to the same object. Both inflate overloads inflate unattached and
 * add the view afterwards, so bind receives the layout's own root rather than the parent.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.uishell.ui.widget.PlayerErrorView;

public final class ImmerseStubPlayerErrorViewBinding implements ViewBinding {
  @NonNull
  private final PlayerErrorView rootView;

  @NonNull
  public final PlayerErrorView immerseItemErrorLayout;

  private ImmerseStubPlayerErrorViewBinding(@NonNull PlayerErrorView rootView,
      @NonNull PlayerErrorView immerseItemErrorLayout) {
    this.rootView = rootView;
    this.immerseItemErrorLayout = immerseItemErrorLayout;
  }

  @Override
  @NonNull
  public PlayerErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImmerseStubPlayerErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImmerseStubPlayerErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.immerse_stub_player_error_view, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImmerseStubPlayerErrorViewBinding bind(@NonNull View rootView) {
    // The explicit check yields a NullPointerException naming the argument, even though the
    // parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PlayerErrorView fails this cast with ClassCastException.
    PlayerErrorView immerseItemErrorLayout = (PlayerErrorView) rootView;

    return new ImmerseStubPlayerErrorViewBinding((PlayerErrorView) rootView,
        immerseItemErrorLayout);
  }
}
