/*
 * Declares the factory for audio focus managers plus three policy hooks. Each default method hands
 * off to a static helper in DefaultImpls, passing this as the argument.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.bytedance.bdp.bdpbase.annotation.BdpService;

/**
 * 音频服务
 */
@BdpService(
        category = "Media",
        title = "音频内容音频焦点",
        owner = "chenhao",
        desc = "音频内容音频焦点",
        since = "3.2.0"
)
public interface AoAudioFocusService extends AoCarplayService {

    final class DefaultImpls {
        public static Lifecycle.Event requestAudioFocusTiming(AoAudioFocusService aoAudioFocusService) {
            return Lifecycle.Event.ON_PAUSE;
        }

        public static String requestAudioFocusTimingTAG(AoAudioFocusService aoAudioFocusService) {
            String tag = "";
            // Switches on this service's own requestAudioFocusTiming(), so an override changes the
            // tag. The default ON_PAUSE gives "on_pause" and ON_STOP gives "on_stop". Any other
            // event, such as ON_RESUME, leaves the tag empty, and a null timing throws
            // NullPointerException.
            switch (aoAudioFocusService.requestAudioFocusTiming()) {
                case ON_PAUSE:
                    tag = "on_pause";
                    break;
                case ON_STOP:
                    tag = "on_stop";
                    break;
            }
            return tag;
        }

        public static boolean canToastOnRequestAudioFocusFail(AoAudioFocusService aoAudioFocusService) {
            // Returns false for every service that does not override
            // canToastOnRequestAudioFocusFail.
            return false;
        }
    }

    AoAudioFocusManager createAudioFocusManager(Context context, boolean useAudioFocus, AoAudioFocusChangeListener aoAudioFocusChangeListener);


    /**
     * 请求焦点的时机
     */
    default Lifecycle.Event requestAudioFocusTiming() {
        return DefaultImpls.requestAudioFocusTiming(this);
    }

    /**
     * 请求焦点的生命周期是什么
     */
    default String requestAudioFocusTimingTAG() {
        return DefaultImpls.requestAudioFocusTimingTAG(this);
    }

    /**
     * 申请焦点失败时是否需要toast
     */
    default boolean canToastOnRequestAudioFocusFail() {
        return DefaultImpls.canToastOnRequestAudioFocusFail(this);
    }


}
