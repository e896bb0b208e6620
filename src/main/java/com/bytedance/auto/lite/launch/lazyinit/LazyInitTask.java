/*
 * Describes a lazily run initialization task: its name, whether it runs on the main thread, its
 * priority, its dependencies by name, a startup flag and a completion state. Tasks are Comparable
 * for ordering, and observers are keyed by a unique name.
 */
package com.bytedance.auto.lite.launch.lazyinit;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.Unit;

public interface LazyInitTask extends Comparable<LazyInitTask> {
    final class Companion {
        private Companion() {
        }

        static final Companion INSTANCE = new Companion();

        /**
         * Same values, 0 and 1, as the interface's own INIT_STATE constants; both pairs must stay
         * equal.
         */
        public static final int INIT_STATE_NA = 0;
        public static final int INIT_STATE_DONE = 1;
    }

    int INIT_STATE_NA = 0;
    int INIT_STATE_DONE = 1;

    Companion COMPANION = Companion.INSTANCE;

    String getName();

    boolean getMainThread();

    void initProcedure();

    int getPriority();

    List<String> getDependency();

    int getStartupFlag();

    boolean done();

    void addObserver(String uniqueName, Function0<Unit> callback);

    void removeObserver(final String uniqueName);

}
