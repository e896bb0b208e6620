/*
 * Contract for fetching share content asynchronously, where each method reports through a Kotlin
 * callback taking an AoThrowableResult: strings for command and short-link shares, and a ShareInfo
 * for the origin link.
 */
package com.bytedance.awemeopen.bizmodels.share;

import com.bytedance.awemeopen.common.service.share.IShareService.ShareInfo;
import com.bytedance.awemeopen.infra.support.AoThrowableResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface IShareHelper {

    void getCommandShare(Function1<? super AoThrowableResult<String>, Unit> callback);

    void getShortLinkShare(Function1<? super AoThrowableResult<String>, Unit> callback);

    void getOriginLinkShare(Function1<? super AoThrowableResult<ShareInfo>, Unit> callback);
}
