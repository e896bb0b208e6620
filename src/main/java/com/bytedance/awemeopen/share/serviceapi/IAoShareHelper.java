package com.bytedance.awemeopen.share.serviceapi;

import com.bytedance.awemeopen.infra.support.AoThrowableResult;

import functions.OneArgConsumer;

import kotlin.Unit;

/**
 * Results come through callbacks, and only the original link yields AoShareInfo rather than a
 * String.
 */
public interface IAoShareHelper {
    void getCommandShare(OneArgConsumer<? super AoThrowableResult<String>, Unit> callback);

    void getShortLinkShare(OneArgConsumer<? super AoThrowableResult<String>, Unit> callback);

    void getOriginLinkShare(OneArgConsumer<? super AoThrowableResult<AoShareInfo>, Unit> callback);
}
