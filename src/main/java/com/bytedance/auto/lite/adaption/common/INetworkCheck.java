/*
 * A single check of whether a network is available for the given context.
 */
package com.bytedance.auto.lite.adaption.common;

import android.content.Context;

import androidx.annotation.NonNull;

public interface INetworkCheck {

    boolean isNetworkAvailable(@NonNull Context context);
}
