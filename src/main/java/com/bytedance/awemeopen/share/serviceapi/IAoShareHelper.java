/*
 * Supplies share content through Kotlin callbacks that receive an AoThrowableResult. It holds a
 * String for the command and short-link forms and an AoShareInfo for the origin-link form.
 */
package com.bytedance.awemeopen.share.serviceapi;

import com.bytedance.awemeopen.infra.support.AoThrowableResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface IAoShareHelper {
    void getCommandShare(Function1<? super AoThrowableResult<String>, Unit> callback);

    void getShortLinkShare(Function1<? super AoThrowableResult<String>, Unit> callback);

    void getOriginLinkShare(Function1<? super AoThrowableResult<AoShareInfo>, Unit> callback);
}
