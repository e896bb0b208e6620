package com.bytedance.awemeopen.bizmodels.login.normal;

/**
 * The host's hooks into the normal (Douyin authorization) login. It has no required steps; a host
 * hands an empty one to allow the method.
 */
public interface INormalLoginHandler {
}
