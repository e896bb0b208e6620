package com.bytedance.auto.lite20.uishell.play.advance.player;

public enum PlayEvent {

  /**
   * 首帧事件
   */
  RENDER_START,

  /**
   * loading 开始
   */
  LOADING_START,

  /**
   * loading 结束
   */
  LOADING_DONE
}
