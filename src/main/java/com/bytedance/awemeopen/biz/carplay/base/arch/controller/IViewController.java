package com.bytedance.awemeopen.biz.carplay.base.arch.controller;

import android.view.View;

import androidx.lifecycle.ViewModel;

/**
 * Receives a View together with a ViewModel so both are bound in one call.
 */
public interface IViewController extends IController {
    void bindViewAndViewModel(View view, ViewModel viewModel);
}
