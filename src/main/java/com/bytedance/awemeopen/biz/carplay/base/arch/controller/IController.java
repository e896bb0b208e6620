package com.bytedance.awemeopen.biz.carplay.base.arch.controller;

import androidx.lifecycle.q_2;

import java.util.List;

/**
 * The lifecycle observers this controller contributes, returned as a list.
 */
public interface IController {
    List<q_2> lifecycleObservers();
}
