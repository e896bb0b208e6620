/*
 * Turns a speech string into a parsed string result.
 */
package com.bytedance.auto.lite.adaption.common;

public interface IVoiceParser {

    String parse(String speech);

}
