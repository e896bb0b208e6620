/*
 * Lists the four play modes. toName gives each one a Chinese display label, and toString gives it
 * a lowercase key.
 */
package com.bytedance.auto.lite20.uishell.play.advance.playmode;

import kotlin.NoWhenBranchMatchedException;

public enum EPlayMode {
    LOOP, SINGLE, RANDOM, SEQUENCE;

    public final String toName() {
        String name;
        switch (this) {
            case LOOP:
                name = "列表循环";
                break;
            case SINGLE:
                name = "单曲循环";
                break;
            case RANDOM:
                name = "随机播放";
                break;
            case SEQUENCE:
                name = "顺序播放";
                break;
            default:
                // Every constant has its own case, so this Kotlin exception is reached only if a
                // constant is added without a branch.
                throw new NoWhenBranchMatchedException();
        }
        return name;
    }

    @Override
    public String toString() {
        String mode;
        switch (this) {
            case LOOP:
                mode = "loop";
                break;
            case SINGLE:
                mode = "single";
                break;
            case RANDOM:
                mode = "random";
                break;
            case SEQUENCE:
                mode = "sequence";
                break;
            default:
                // This is unreachable for the same reason as in toName, so a new constant needs a
                // case in both switches.
                throw new NoWhenBranchMatchedException();
        }
        return mode;
    }
}
