/*
 * Digg tap callback; the caller passes an Aweme and a Kotlin no-argument function returning Unit.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.digg;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public interface DiggElementAbility {

    void onDiggBtnClick(Aweme aweme, Function0<Unit> callback);
}
