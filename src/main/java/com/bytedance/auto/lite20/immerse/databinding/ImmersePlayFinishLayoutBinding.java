/*
 * Holds the four views of the play-finish layout, looked up by id, with no binding variables or
 * rebinding. inflate adds the layout into a required parent and then searches that parent. bind
 * looks up each id in turn and stops with an exception naming the first id it cannot find.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.auto.lite20.immerse.R;

import java.util.Objects;

public final class ImmersePlayFinishLayoutBinding {
  @NonNull
  public final ImageView immerseFinishBackground;

  @NonNull
  public final ImageView immerseIcReplay;

  @NonNull
  public final TextView immersePlayFinishTips;

  @NonNull
  public final TextView immersePlayFinishTx;

  /**
   * This is whichever view bind searched; when the binding comes from inflate, it is the parent
   * rather than the inflated layout.
   */
  @NonNull
  private final View rootView;

  private ImmersePlayFinishLayoutBinding(@NonNull View rootView,
      @NonNull ImageView immerseFinishBackground, @NonNull ImageView immerseIcReplay,
      @NonNull TextView immersePlayFinishTips, @NonNull TextView immersePlayFinishTx) {
    this.rootView = rootView;
    this.immerseFinishBackground = immerseFinishBackground;
    this.immerseIcReplay = immerseIcReplay;
    this.immersePlayFinishTips = immersePlayFinishTips;
    this.immersePlayFinishTx = immersePlayFinishTx;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImmersePlayFinishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always attached to parent, so parent must not be null. A null parent fails
    // here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.immerse_play_finish_layout, parent);
    // Binds against parent, so the lookups search the parent's whole subtree, not just the
    // inflated views.
    return bind(parent);
  }

  @NonNull
  public static ImmersePlayFinishLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing one. For example, if
    // immerse_ic_replay is absent, the lookups stop there and the exception names that id.
    missingId: {
      id = R.id.immerse_finish_background;
      ImageView immerseFinishBackground = rootView.findViewById(id);
      if (immerseFinishBackground == null) {
        break missingId;
      }

      id = R.id.immerse_ic_replay;
      ImageView immerseIcReplay = rootView.findViewById(id);
      if (immerseIcReplay == null) {
        break missingId;
      }

      id = R.id.immerse_play_finish_tips;
      TextView immersePlayFinishTips = rootView.findViewById(id);
      if (immersePlayFinishTips == null) {
        break missingId;
      }

      id = R.id.immerse_play_finish_tx;
      TextView immersePlayFinishTx = rootView.findViewById(id);
      if (immersePlayFinishTx == null) {
        break missingId;
      }

      return new ImmersePlayFinishLayoutBinding(rootView, immerseFinishBackground, immerseIcReplay,
          immersePlayFinishTips, immersePlayFinishTx);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
