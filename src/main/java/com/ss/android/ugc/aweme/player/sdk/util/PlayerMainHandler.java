package com.ss.android.ugc.aweme.player.sdk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler a play session posts its listener callbacks to; a plain handler on the looper given
 * (the main looper).
 */
public class PlayerMainHandler extends Handler {
    public PlayerMainHandler(Looper looper) {
        super(looper);
    }
}
