/*
 * Declares the collection (mix) service. Detail and paged video-list lookups deliver an
 * AoCodeResult through a Kotlin Function1 callback; the list is paged by an int cursor and count.
 * collect changes the user's collected state using a LoginConfig and reports through a
 * MixCollectCallback. getCollectStatus reads that state, optionally forcing a network fetch.
 * updateCollectStatus records a new state for a mix id, which lets a caller keep the local value
 * in step after collecting.
 */
package com.bytedance.awemeopen.common.service.mix;

import android.content.Context;

import com.bytedance.awemeopen.bizmodels.user.LoginConfig;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.domain.mix.MixAwemeList;
import com.bytedance.awemeopen.domain.mix.MixCollectCallback;
import com.bytedance.awemeopen.domain.mix.MixDetail;
import com.bytedance.awemeopen.infra.support.AoCodeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks are typed Function1<? super AoCodeResult<T>, Unit>, so a Kotlin lambda that accepts a
 * wider result type can also be passed.
 */
public interface IMixService extends IAoService {
    /**
     * 获取合集详情
     */
    void mixDetail(
            Context context,
            String mixId,
            Function1<? super AoCodeResult<MixDetail>, Unit> callback
    );

    /**
     * 获取合集视频列表
     */
    void getMixAwemeList(
            Context context,
            String mixId,
            int cursor,
            int count,
            Function1<? super AoCodeResult<MixAwemeList>, Unit> callback
    );

    /**
     * 合集收藏操作
     */
    void collect(
            Context context,
            String mixId,
            boolean collect,
            LoginConfig loginConfig,
            MixCollectCallback callback
    );

    /**
     * 获取合集收藏状态
     */

    boolean getCollectStatus(
            String mixId,
            boolean forceGetFromNetwork
    );

    /**
     * 更新合集收藏状态
     */

    void updateCollectStatus(
            String mixId,
            boolean collect
    );

    final class DefaultImpls {
        /**
         * Forwards the registration hook to the IAoService default.
         */
        public static void onAllServiceRegistered(IMixService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
