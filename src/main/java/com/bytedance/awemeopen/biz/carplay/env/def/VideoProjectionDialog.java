/*
 * Projection choice dialog that is shown over an Activity and reports a selection through a Kotlin
 * callback.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public interface VideoProjectionDialog {

    void show(Activity activity, Function0<Unit> onProjectionTypeSelected);

    void dismiss();
}
