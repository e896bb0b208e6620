package com.bytedance.awemeopen.biz.carplay.env.def;

import android.app.Activity;

import functions.ValueSupplier;

import kotlin.Unit;

/**
 * Created by AoVideoProjectionService.getProjectionDialog with selection and hide callbacks.
 */
public interface VideoProjectionDialog {

    void show(Activity activity, ValueSupplier<Unit> onProjectionTypeSelected);

    void dismiss();
}
