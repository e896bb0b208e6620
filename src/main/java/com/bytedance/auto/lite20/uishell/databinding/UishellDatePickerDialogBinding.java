/*
 * Wraps an inflated date picker dialog layout. inflate builds the view tree, and bind checks that
 * the date picker child is present before returning a holder of the root frame layout and that
 * picker.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.ui.widget.timepicker.DatePicker;

public final class UishellDatePickerDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DatePicker timePicker;

    private UishellDatePickerDialogBinding(@NonNull FrameLayout rootView,
                                           @NonNull DatePicker timePicker) {
        this.rootView = rootView;
        this.timePicker = timePicker;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UishellDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UishellDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root itself, then adds it
        // by hand; attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.uishell_date_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UishellDatePickerDialogBinding bind(@NonNull View rootView) {
        // Looks up the required view; if it is missing, reports its resource name.
        int id;
        missingId: {
            // id is assigned before the lookup so that, after the break, it still names the view
            // that was missing.
            id = R.id.time_picker;
            DatePicker timePicker = rootView.findViewById(id);
            if (timePicker == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new UishellDatePickerDialogBinding((FrameLayout) rootView, timePicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
