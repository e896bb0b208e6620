/*
 * Delegates HTTP response cache installation to an adapter held by one lazily built instance. The
 * first inst() call runs Singleton.get, which calls create; create builds the manager and calls
 * inject, which makes an HttpResponseCacheDependAdapter through a no-argument constructor. If that
 * fails, the error is logged and the adapter stays null, so install does nothing until setAdapter
 * supplies one.
 */
package com.bytedance.article.dex.impl;

import android.text.TextUtils;

import com.bytedance.article.dex.IHttpResponseCacheDepend;
import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.dex.party.httpresponsecache.HttpResponseCacheDependAdapter;

import java.io.File;
import java.io.IOException;

public class HttpResponseCacheDependManager implements IHttpResponseCacheDepend {

    private static final String ADAPTER_CLASS = "com.ss.android.dex.party.httpresponsecache.HttpResponseCacheDependAdapter";
    private static Singleton<HttpResponseCacheDependManager> sInstance = new Singleton<HttpResponseCacheDependManager>() {
        @Override
        protected HttpResponseCacheDependManager create() {
            HttpResponseCacheDependManager client = new HttpResponseCacheDependManager();
            client.inject();
            return client;
        }
    };

    private IHttpResponseCacheDepend mHttpResponseCacheDependAdapter;

    public static abstract class Singleton<T> {
        /**
         * Volatile makes other threads see a fully built instance once the unlocked null check
         * finds it set.
         */
        private volatile T mInstance;

        protected abstract T create();

        /**
         * Checking again inside the lock stops two threads that both saw null from each calling
         * create.
         */
        public final T get() {
            if (mInstance == null) {
                synchronized (this) {
                    if (mInstance == null) {
                        mInstance = create();
                    }
                }
            }
            return mInstance;
        }
    }

    private void inject() {
        if (mHttpResponseCacheDependAdapter != null) {
            return;
        }

        if (TextUtils.isEmpty(ADAPTER_CLASS)) {
            return;
        }

        try {
            Object adapter = HttpResponseCacheDependAdapter.class.newInstance();
            if (adapter instanceof IHttpResponseCacheDepend) {
                mHttpResponseCacheDependAdapter = (IHttpResponseCacheDepend) adapter;
            }
        } catch (Throwable t) {
            logDebug("DexParty", "load HttpResponseCacheDependManager exception: " + t);
        }
    }

    public static int logDebug(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    public static HttpResponseCacheDependManager inst() {
        return sInstance.get();
    }


    @Override
    public void install(File file, long l) throws IOException {
        // Reading the field once means a setAdapter call after the null check cannot lead to a
        // call on null.
        IHttpResponseCacheDepend adapter = mHttpResponseCacheDependAdapter;
        if (adapter != null) {
            adapter.install(file, l);
        }
    }

    public void setAdapter(IHttpResponseCacheDepend httpResponseCacheDependAdapter) {
        mHttpResponseCacheDependAdapter = httpResponseCacheDependAdapter;
    }
}
