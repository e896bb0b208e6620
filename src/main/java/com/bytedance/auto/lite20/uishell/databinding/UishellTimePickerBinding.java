/*
 * Holds direct references to the views of the uishell_time_picker layout, all under a
 * ConstraintLayout root: a title, year, month and day NumberPickerEx wheels inside a LinearLayout,
 * and OK and cancel buttons. Both inflate paths end in bind, which looks each view up by id once
 * so callers reach them through the final fields without searching again. bind fails fast: the
 * first id not found stops the lookups and is reported by resource name in a NullPointerException,
 * so a binding is only built when every view is present.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.ui.widget.timepicker.NumberPickerEx;

public final class UishellTimePickerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout pickerContent;

  @NonNull
  public final Button timepickerCancel;

  @NonNull
  public final NumberPickerEx timepickerDay;

  @NonNull
  public final NumberPickerEx timepickerMonth;

  @NonNull
  public final Button timepickerOk;

  @NonNull
  public final TextView timepickerTitle;

  @NonNull
  public final NumberPickerEx timepickerYear;

  private UishellTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout pickerContent, @NonNull Button timepickerCancel,
      @NonNull NumberPickerEx timepickerDay, @NonNull NumberPickerEx timepickerMonth,
      @NonNull Button timepickerOk, @NonNull TextView timepickerTitle,
      @NonNull NumberPickerEx timepickerYear) {
    this.rootView = rootView;
    this.pickerContent = pickerContent;
    this.timepickerCancel = timepickerCancel;
    this.timepickerDay = timepickerDay;
    this.timepickerMonth = timepickerMonth;
    this.timepickerOk = timepickerOk;
    this.timepickerTitle = timepickerTitle;
    this.timepickerYear = timepickerYear;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UishellTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UishellTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, which bind
    // needs; the parent still supplies layout params, and the attach is done by hand below. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.uishell_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UishellTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block is left by break at the first missing view, which skips the return; id
    // then holds that view's id for the error below.
    missingId: {
      id = R.id.picker_content;
      LinearLayout pickerContent = rootView.findViewById(id);
      if (pickerContent == null) {
        break missingId;
      }

      id = R.id.timepicker_cancel;
      Button timepickerCancel = rootView.findViewById(id);
      if (timepickerCancel == null) {
        break missingId;
      }

      id = R.id.timepicker_day;
      NumberPickerEx timepickerDay = rootView.findViewById(id);
      if (timepickerDay == null) {
        break missingId;
      }

      id = R.id.timepicker_month;
      NumberPickerEx timepickerMonth = rootView.findViewById(id);
      if (timepickerMonth == null) {
        break missingId;
      }

      id = R.id.timepicker_ok;
      Button timepickerOk = rootView.findViewById(id);
      if (timepickerOk == null) {
        break missingId;
      }

      id = R.id.timepicker_title;
      TextView timepickerTitle = rootView.findViewById(id);
      if (timepickerTitle == null) {
        break missingId;
      }

      id = R.id.timepicker_year;
      NumberPickerEx timepickerYear = rootView.findViewById(id);
      if (timepickerYear == null) {
        break missingId;
      }

      // The cast requires the passed view to be the layout's ConstraintLayout root; any other view
      // type throws ClassCastException.
      return new UishellTimePickerBinding((ConstraintLayout) rootView, pickerContent, timepickerCancel,
          timepickerDay, timepickerMonth, timepickerOk, timepickerTitle, timepickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
