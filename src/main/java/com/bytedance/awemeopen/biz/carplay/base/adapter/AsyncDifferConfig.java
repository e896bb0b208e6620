/*
 * Bundles what a diff needs, an item callback and two optional executors, and converts it into the
 * androidx AsyncDifferConfig that AsyncListDiffer hands to the RecyclerView differ. Instances come
 * from Builder, because the constructor is package-private. All fields are final, so a config does
 * not change after build.
 */
package com.bytedance.awemeopen.biz.carplay.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;

/**
 * Diff settings for {@link AsyncListDiffer}: the item callback, and the executors that compute the
 * diff and dispatch its result. An executor left unset falls back to the RecyclerView default.
 */
public final class AsyncDifferConfig<T> {
    @Nullable
    private final Executor mMainThreadExecutor;
    @Nullable
    private final Executor mBackgroundThreadExecutor;
    @NonNull
    private final DiffUtil.ItemCallback<T> mDiffCallback;

    /**
     * Either executor may be null; toRecyclerViewConfig decides what a null means.
     */
    AsyncDifferConfig(@Nullable Executor mainThreadExecutor,
                      @Nullable Executor backgroundThreadExecutor,
                      @NonNull DiffUtil.ItemCallback<T> diffCallback) {
        mMainThreadExecutor = mainThreadExecutor;
        mBackgroundThreadExecutor = backgroundThreadExecutor;
        mDiffCallback = diffCallback;
    }

    @Nullable
    public Executor getMainThreadExecutor() {
        return mMainThreadExecutor;
    }

    @Nullable
    public Executor getBackgroundThreadExecutor() {
        return mBackgroundThreadExecutor;
    }

    @NonNull
    public DiffUtil.ItemCallback<T> getDiffCallback() {
        return mDiffCallback;
    }

    /**
     * The RecyclerView config with the same callback and executors.
     */
    androidx.recyclerview.widget.AsyncDifferConfig<T> toRecyclerViewConfig() {
        // A setter is called only for a non-null executor, so a null one leaves the androidx
        // builder's own default in place rather than passing null to it.
        androidx.recyclerview.widget.AsyncDifferConfig.Builder<T> builder =
                new androidx.recyclerview.widget.AsyncDifferConfig.Builder<>(mDiffCallback);
        if (mMainThreadExecutor != null) {
            builder.setMainThreadExecutor(mMainThreadExecutor);
        }
        if (mBackgroundThreadExecutor != null) {
            builder.setBackgroundThreadExecutor(mBackgroundThreadExecutor);
        }
        return builder.build();
    }

    /**
     * Both executors start out null, and the callback is required up front. Each setter returns
     * the builder so that calls can be chained.
     */
    public static final class Builder<T> {
        @Nullable
        private Executor mMainThreadExecutor;
        @Nullable
        private Executor mBackgroundThreadExecutor;
        private final DiffUtil.ItemCallback<T> mDiffCallback;

        public Builder(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
            mDiffCallback = diffCallback;
        }

        @NonNull
        public Builder<T> setMainThreadExecutor(@Nullable Executor executor) {
            mMainThreadExecutor = executor;
            return this;
        }

        @NonNull
        public Builder<T> setBackgroundThreadExecutor(@Nullable Executor executor) {
            mBackgroundThreadExecutor = executor;
            return this;
        }

        @NonNull
        public AsyncDifferConfig<T> build() {
            // Copies the current values, so changing the builder afterwards does not affect a
            // config already built.
            return new AsyncDifferConfig<>(mMainThreadExecutor, mBackgroundThreadExecutor, mDiffCallback);
        }
    }
}
