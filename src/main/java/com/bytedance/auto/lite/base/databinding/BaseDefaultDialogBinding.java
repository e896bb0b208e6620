/*
 * Binds the base_default_dialog layout: inflate builds the view tree and bind looks up the two
 * buttons, the message and the title by id. A missing view makes bind throw a NullPointerException
 * that names the missing resource.
 */
package com.bytedance.auto.lite.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.auto.lite.base.R;

public final class BaseDefaultDialogBinding {
  private final ConstraintLayout rootView;

  public final Button leftBtn;

  public final TextView message;

  public final Button rightBtn;

  public final TextView title;

  private BaseDefaultDialogBinding(ConstraintLayout rootView, Button leftBtn, TextView message, Button rightBtn, TextView title) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.message = message;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BaseDefaultDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseDefaultDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching and is added by hand only when attachToParent is set.
    // In that case parent must not be null; the one-argument inflate passes null and false.
    View root = inflater.inflate(R.layout.base_default_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDefaultDialogBinding bind(View rootView) {
    // On the first missing view, id holds the resource id reported in the exception.
    int id;
    // id is set before each lookup, so a break leaves id holding the first missing view. When all
    // four are found, the binding is returned from inside the block.
    missingId: {
      id = R.id.left_btn;
      Button leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new BaseDefaultDialogBinding((ConstraintLayout) rootView, leftBtn, message, rightBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
