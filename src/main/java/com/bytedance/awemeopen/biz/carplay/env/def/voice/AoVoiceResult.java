/*
 * Lists the three outcomes a voice action can report.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.voice;

public enum AoVoiceResult {
    FAILED,
    NO_RESPONSE,
    SUCCESS
}
