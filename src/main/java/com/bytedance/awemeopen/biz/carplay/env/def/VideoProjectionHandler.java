/*
 * Projection handler whose start and stop default to empty static bodies in DefaultImpls, so an
 * implementer overrides only the calls it needs.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

public interface VideoProjectionHandler {


    default void startProjection() {
        DefaultImpls.startProjection(this);
    }

    default void stopProjection() {
        DefaultImpls.stopProjection(this);
    }


    final class DefaultImpls {
        public static void startProjection(VideoProjectionHandler videoProjectionHandler) {

        }

        public static void stopProjection(VideoProjectionHandler videoProjectionHandler) {

        }
    }
}
