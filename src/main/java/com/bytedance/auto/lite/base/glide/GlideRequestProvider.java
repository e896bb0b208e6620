/*
 * Supplies a Glide request builder whose loaded resource type is left open.
 */
package com.bytedance.auto.lite.base.glide;

import com.bumptech.glide.RequestBuilder;

public interface GlideRequestProvider {

    RequestBuilder<? extends Object> getGlideRequest();
}
