/*
 * Requests and releases audio focus through AudioManager and tracks whether focus is held. init
 * must run first: until then mAudioManager is null, so a request returns AUDIOFOCUS_REQUEST_FAILED
 * and release does nothing. requestAudioFocus delegates to requestAudioFocusResult, which first
 * asks the optional interceptor to veto the request. It then uses the legacy stream-based call
 * below Android O, or a cached AudioFocusRequest from O onward. mAudioFocus is set on a granted
 * request and then kept current by the inner listener, which also forwards every change to the
 * listener given to init. release abandons focus with the API that matches the request path and
 * clears the flag.
 */
package com.bytedance.auto.lite.adaption.platform;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.bytedance.auto.lite.adaption.common.IAudioFocus;
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger;

import kotlin.jvm.functions.Function0;

public final class DefaultAudioFocus implements IAudioFocus {
    private int mMediaType;
    private boolean mAudioFocus;
    private AudioManager mAudioManager;
    private AudioFocusRequest focusRequest;
    private AudioManager.OnAudioFocusChangeListener mProxyFocusChangeListener;
    /**
     * The same listener object is used for requesting and abandoning focus, so the legacy
     * abandonAudioFocus call finds the registration made by the legacy request.
     */
    private final AudioManager.OnAudioFocusChangeListener mFocusChangeListener = new DefaultAudioFocusChangeListener();
    private Function0<Boolean> interceptor;

    public DefaultAudioFocus() {
        mAudioFocus = false;
        mMediaType = 0;
        interceptor = null;
    }

    @Override
    public void init(Context context, int mediaType, AudioManager.OnAudioFocusChangeListener listener) {
        mAudioManager = (AudioManager) (context.getApplicationContext()).getSystemService(Context.AUDIO_SERVICE);
        mProxyFocusChangeListener = listener;
        mMediaType = mediaType;
    }

    @Override
    public int audioStream() {
        // The stream is always STREAM_MUSIC; mMediaType does not affect it and is only stored,
        // returned and logged.
        return AudioManager.STREAM_MUSIC;
    }

    @Override
    public void setInterceptor(Function0<Boolean> func) {
        this.interceptor = func;
    }

    @Override
    public int getMediaType() {
        return mMediaType;
    }

    @Override
    public boolean isAudioFocus() {
        return mAudioFocus;
    }

    @Override
    public boolean requestAudioFocus() {
        return requestAudioFocusResult() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void release() {
        if (mAudioManager != null) {
            AdaptionLogger.d("DefaultAudioFocus", "release(), mediaType: " + mMediaType);
            // focusRequest is null if no request was made on Android O or later, in which case
            // nothing is abandoned but the flag is still cleared.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mAudioManager.abandonAudioFocus(mFocusChangeListener);
            } else if (focusRequest != null) {
                mAudioManager.abandonAudioFocusRequest(focusRequest);
            }
            mAudioFocus = false;
        }
    }

    private int requestAudioFocusHigh() {
        if (interceptor != null && interceptor.invoke()) {
            AdaptionLogger.d("DefaultAudioFocus", "requestAudioFocusHigh(), intercepted");
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }
        // The request is built once and kept, so later requests and release use the same object.
        // Because delayed gain is accepted, the system may answer AUDIOFOCUS_REQUEST_DELAYED,
        // which is not GRANTED, so mAudioFocus stays false until the listener receives
        // AUDIOFOCUS_GAIN.
        if (focusRequest == null) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(mFocusChangeListener)
                    .build();
        }
        // mAudioManager is not checked here; the only caller tests it for null first.
        return mAudioManager.requestAudioFocus(focusRequest);
    }

    @Override
    public int requestAudioFocusResult() {
        if (interceptor != null && interceptor.invoke()) {
            AdaptionLogger.d("DefaultAudioFocus", "requestAudioFocusResult(), intercepted");
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }
        int result = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        if (mAudioManager != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                result = mAudioManager.requestAudioFocus(mFocusChangeListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            } else {
                result = requestAudioFocusHigh();
            }
            AdaptionLogger.d("DefaultAudioFocus", "requestAudioFocus result: " + result);
            // Only a grant changes the flag; a failed or delayed result leaves any earlier value
            // in place.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocus = true;
            }
        }
        return result;
    }

    private class DefaultAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Any change other than AUDIOFOCUS_GAIN clears the flag, including transient loss and
            // ducking.
            mAudioFocus = focusChange == AudioManager.AUDIOFOCUS_GAIN;
            if (mProxyFocusChangeListener != null) {
                mProxyFocusChangeListener.onAudioFocusChange(focusChange);
            }
        }
    }
}
