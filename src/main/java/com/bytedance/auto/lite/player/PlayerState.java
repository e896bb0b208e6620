/*
 * The nine states a player reports through PlayerCallback.onStateChanged.
 */
package com.bytedance.auto.lite.player;

public enum PlayerState {
    PREPARED, START_RENDER, PLAY, PAUSE, STOP , LOADING, LOAD_DONE, COMPLETION, ERROR
}
