/*
 * Runs a fixed list of logic injectors, built once when the class loads and holding only a
 * NavigationLogicInject, by calling inject on each in list order.
 */
package com.bytedance.auto.lite.apps.framework.inject;

import com.bytedance.auto.lite.apps.framework.inject.func.NavigationLogicInject;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppLogicInjector {

    public static final AppLogicInjector INSTANCE = new AppLogicInjector();

    private static final List<NavigationLogicInject> injectors;

    static {
        NavigationLogicInject navigationLogicInject = new NavigationLogicInject();

        // Kotlin listOf gives a read-only list.
        injectors = CollectionsKt.listOf(navigationLogicInject);
    }

    private AppLogicInjector() {}

    public void inject() {
        for (NavigationLogicInject injector : injectors) {
            injector.inject();
        }
    }
}
