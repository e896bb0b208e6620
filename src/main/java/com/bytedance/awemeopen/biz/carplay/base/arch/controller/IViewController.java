package com.bytedance.awemeopen.biz.carplay.base.arch.controller;

import android.view.View;

import androidx.lifecycle.k0_2;

/**
 * Receives a View together with a k0_2 so both are bound in one call.
 */
public interface IViewController extends IController {
    void bindViewAndViewModel(View view, k0_2 viewModel);
}
