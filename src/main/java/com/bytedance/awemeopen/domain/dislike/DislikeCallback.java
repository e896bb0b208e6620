/*
 * Reports how a dislike ended: success, a failure with a code and a message, a need to log in, or
 * a network failure. DefaultImpls gives empty bodies for the three cases that are not success.
 */
package com.bytedance.awemeopen.domain.dislike;

public interface DislikeCallback {

    public final class DefaultImpls {
        public static void onFailure(DislikeCallback dislikeCallback, int code, String message) {
        }

        public static void onNeedLogin(DislikeCallback dislikeCallback) {
        }

        public static void onNetworkFailure(DislikeCallback dislikeCallback) {
        }
    }

    void onFailure(int code, String message);

    void onNeedLogin();

    void onNetworkFailure();

    void onSuccess();
}
