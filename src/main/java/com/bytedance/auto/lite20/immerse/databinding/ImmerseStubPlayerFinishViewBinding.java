/*
 * View binding for a layout whose root view is itself an ImmersePlayFinishLayout, so rootView and
 * immerseFinishLayout refer to the same object. Both inflate overloads inflate unattached and add
 * the view afterwards, so bind receives the layout's own root rather than the parent.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.immerse.widget.ImmersePlayFinishLayout;

public final class ImmerseStubPlayerFinishViewBinding implements ViewBinding {
  @NonNull
  private final ImmersePlayFinishLayout rootView;

  @NonNull
  public final ImmersePlayFinishLayout immerseFinishLayout;

  private ImmerseStubPlayerFinishViewBinding(@NonNull ImmersePlayFinishLayout rootView,
      @NonNull ImmersePlayFinishLayout immerseFinishLayout) {
    this.rootView = rootView;
    this.immerseFinishLayout = immerseFinishLayout;
  }

  @Override
  @NonNull
  public ImmersePlayFinishLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImmerseStubPlayerFinishViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImmerseStubPlayerFinishViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.immerse_stub_player_finish_view, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImmerseStubPlayerFinishViewBinding bind(@NonNull View rootView) {
    // The explicit check yields a NullPointerException naming the argument, even though the
    // parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImmersePlayFinishLayout fails this cast with ClassCastException.
    ImmersePlayFinishLayout immerseFinishLayout = (ImmersePlayFinishLayout) rootView;

    return new ImmerseStubPlayerFinishViewBinding((ImmersePlayFinishLayout) rootView,
        immerseFinishLayout);
  }
}
