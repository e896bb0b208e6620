/*
 * Idle play state as a singleton: the private constructor leaves INSTANCE as its only object.
 */
package com.bytedance.auto.lite20.uishell.play.advance.player;

public final class PlayStateIdle extends PlayState {

  public static final PlayStateIdle INSTANCE = new PlayStateIdle();

  private PlayStateIdle() {
    super();
  }
}
