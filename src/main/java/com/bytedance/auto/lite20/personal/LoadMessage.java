/*
 * Seven load states: loading, loaded with or without more, error, bind or login needed.
 */
package com.bytedance.auto.lite20.personal;

public enum LoadMessage {
    LOADING,
    LOADED_HAS_MORE,
    LOADED_NO_MORE,
    ERROR,
    BIND_DOUYIN,
    BIND_QISHUI,
    MUST_LOGIN
}
