/*
 * Contract for a controller that lists the lifecycle observers it supplies.
 */
package com.bytedance.awemeopen.biz.carplay.base.arch.controller;

import androidx.lifecycle.LifecycleObserver;

import java.util.List;

public interface IController {
    List<LifecycleObserver> lifecycleObservers();
}
