/*
 * Turns each queued message into one call on the wrapped SimplifyPlayerImpl, on the thread of the
 * looper it was built with. The message's what picks the call, and obj, arg1 and arg2 carry its
 * arguments, cast to the type that call expects. A release runs the player's release first and
 * then tells the callback. Any RuntimeException from a call or a cast is logged and swallowed, so
 * one bad message does not stop the looper and later messages still run. startSamplePlayProgress
 * goes through the same queue as a posted Runnable, so it runs after the messages already queued.
 */
package com.ss.android.ugc.aweme.player.sdk.v3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.player.sdk.api.IAudioInfoListener;
import com.ss.android.ugc.aweme.player.sdk.api.IAudioProcessorListener;
import com.ss.android.ugc.aweme.player.sdk.api.ISubInfoListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand;
import com.ss.android.ugc.aweme.player.sdk.impl.SimplifyPlayerImpl;
import com.ss.android.ugc.playerkit.model.EffectInfo;
import com.ss.android.ugc.playerkit.model.PrepareData;

import org.json.JSONObject;

/**
 * Runs a play session's queued commands on its play thread, one message a command (the numbers
 * PlaySession sends). After the release command it tells the session through the callback.
 */
public class PlayHandler extends Handler {
    /**
     * Tag for the failure log written in handleMessage.
     */
    private static final String TAG = "PlayHandler";

    /**
     * Codes with no case below, such as 2, 10 or 12, reach the default branch and are dropped.
     */
    public static final int MSG_PREPARE = 1;
    public static final int MSG_START = 3;
    public static final int MSG_RESUME = 4;
    public static final int MSG_PAUSE = 5;
    public static final int MSG_STOP = 6;
    public static final int MSG_RELEASE = 7;
    public static final int MSG_RENDER = 8;
    public static final int MSG_VOLUME = 9;
    public static final int MSG_SEEK = 11;
    public static final int MSG_VIEW_SIZE = 13;
    public static final int MSG_DISPLAY = 14;
    public static final int MSG_SURFACE_DIRECTLY = 15;
    public static final int MSG_PRECREATE = 16;
    public static final int MSG_RESET = 17;
    public static final int MSG_SUBTITLE = 18;
    public static final int MSG_SLEEP = 19;
    public static final int MSG_INIT_DECODER = 20;
    public static final int MSG_SURFACE = 21;
    public static final int MSG_AUDIO = 22;
    public static final int MSG_CROP = 23;
    public static final int MSG_LAYOUT = 24;
    public static final int MSG_EFFECT = 25;
    public static final int MSG_AUDIO_PROCESSOR = 26;
    public static final int MSG_GAUSSIAN = 27;
    /**
     * obj must be a PlayerCommand; the value execCommand returns is not sent back to whoever
     * queued the message.
     */
    public static final int MSG_COMMAND = 255;

    /**
     * Called on the handler's thread, right after player.release() returns normally.
     */
    public interface HandlerCallback {
        void onReleaseDone();
    }

    private final HandlerCallback mCallback;
    private final SimplifyPlayerImpl mPlayer;

    /**
     * A null looper falls back to the main looper, so the commands then run on the UI thread;
     * callback may be null and is checked before use.
     */
    public PlayHandler(HandlerCallback callback, Looper looper, SimplifyPlayerImpl player) {
        super(looper != null ? looper : Looper.getMainLooper());
        this.mCallback = callback;
        this.mPlayer = player;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        // Without a player every message is dropped; the Runnable posted by
        // startSamplePlayProgress makes the same check.
        SimplifyPlayerImpl player = mPlayer;
        if (player == null) {
            return;
        }
        // A payload of the wrong type throws ClassCastException, and unboxing a null Float or
        // Integer throws NullPointerException; both land in the catch below.
        try {
            switch (msg.what) {
                case MSG_PREPARE:
                    player.prepare((PrepareData) msg.obj);
                    break;
                case MSG_START:
                    player.start();
                    break;
                case MSG_RESUME:
                    // A String obj is the resume reason; null or any other type takes the
                    // no-argument resume.
                    if (msg.obj instanceof String) {
                        player.resume((String) msg.obj);
                    } else {
                        player.resume();
                    }
                    break;
                case MSG_PAUSE:
                    player.pause();
                    break;
                case MSG_STOP:
                    player.stop();
                    break;
                case MSG_RELEASE:
                    // If release throws, the catch skips onReleaseDone, so the callback is not
                    // told of the release.
                    player.release();
                    if (mCallback != null) {
                        mCallback.onReleaseDone();
                    }
                    break;
                case MSG_RENDER:
                    player.render();
                    break;
                case MSG_VOLUME: {
                    // obj is (left, right); a null pair or a null element throws and is only
                    // logged.
                    Pair<Float, Float> volume = (Pair<Float, Float>) msg.obj;
                    player.setVolume(volume.first, volume.second);
                    break;
                }
                case MSG_SEEK:
                    // obj is the boxed seek fraction, passed on unchanged; a null obj throws on
                    // unboxing.
                    player.seekTo((Float) msg.obj);
                    break;
                case MSG_VIEW_SIZE: {
                    Pair<Integer, Integer> size = (Pair<Integer, Integer>) msg.obj;
                    player.setViewSize(size.first, size.second);
                    break;
                }
                case MSG_DISPLAY:
                    player.setDisplay((SurfaceHolder) msg.obj);
                    break;
                case MSG_SURFACE_DIRECTLY:
                    player.setSurfaceDirectly((Surface) msg.obj);
                    break;
                case MSG_PRECREATE:
                    // The pre-create call is always made with null as its argument here.
                    player.preCreateAheadSession(null);
                    break;
                case MSG_RESET:
                    player.clearStatus();
                    break;
                case MSG_SUBTITLE:
                    handleSubtitle(player, msg);
                    break;
                case MSG_SLEEP:
                    player.sleep();
                    break;
                case MSG_INIT_DECODER:
                    player.initDecoder();
                    break;
                case MSG_SURFACE:
                    player.setSurface((Surface) msg.obj);
                    break;
                case MSG_AUDIO:
                    // arg1 2 sets the listener from obj; any other arg1 switches the audio
                    // language to arg2. For example, arg1 0 and arg2 3 call
                    // switchAudioLanguage(3).
                    if (msg.arg1 == 2) {
                        player.setAudioInfoListener((IAudioInfoListener) msg.obj);
                    } else {
                        player.switchAudioLanguage(msg.arg2);
                    }
                    break;
                case MSG_CROP: {
                    Bundle bundle = (Bundle) msg.obj;
                    // A bundle without crop_param_open reads as false, and the whole bundle is
                    // still passed on.
                    player.configCropParams(bundle.getBoolean("crop_param_open"), bundle);
                    break;
                }
                case MSG_LAYOUT: {
                    Bundle bundle = (Bundle) msg.obj;
                    // A missing texture_layout_param key reads as 0.
                    player.configLayoutParams(bundle.getInt("texture_layout_param"), bundle);
                    break;
                }
                case MSG_EFFECT:
                    player.setEffect((EffectInfo) msg.obj);
                    break;
                case MSG_AUDIO_PROCESSOR:
                    player.setAudioProcessorListener((IAudioProcessorListener) msg.obj);
                    break;
                case MSG_GAUSSIAN:
                    player.configGaussianParams((Bundle) msg.obj);
                    break;
                case MSG_COMMAND:
                    player.execCommand((PlayerCommand<Object>) msg.obj);
                    break;
                default:
                    break;
            }
        } catch (RuntimeException e) {
            // The message is neither retried nor rethrown; only its code and the exception text
            // are logged.
            PlayerLog.d(TAG, "command " + msg.what + " failed: " + e);
        }
    }

    /** Starts sampling the play progress on the play thread, every intervalMs. */
    public void startSamplePlayProgress(final int intervalMs) {
        // The null check runs when the Runnable runs, not when it is posted.
        post(new Runnable() {
            @Override
            public void run() {
                SimplifyPlayerImpl player = mPlayer;
                if (player != null) {
                    player.startSamplePlayProgress(intervalMs);
                }
            }
        });
    }

    /** arg1: 0 switches the language (arg2), 1 turns subtitles on or off, 2 sets the listener, 3 adds a language. */
    private static void handleSubtitle(SimplifyPlayerImpl player, Message msg) {
        // Any arg1 outside 0 to 3 is ignored.
        switch (msg.arg1) {
            case 0:
                player.switchSubtitlesLaunage(msg.arg2);
                break;
            case 1:
                // Only arg2 equal to 1 turns subtitles on; 0 or any other value turns them off.
                player.updateSubtitles(msg.arg2 == 1);
                break;
            case 2:
                player.setSubInfoListener((ISubInfoListener) msg.obj);
                break;
            case 3:
                player.addSubtitleLanguage(msg.arg2, (JSONObject) msg.obj);
                break;
            default:
                break;
        }
    }
}
