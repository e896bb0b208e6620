// Stand-in for the closed TTPlayer native media player interface.
package com.ss.ttm.player;

public interface MediaPlayer {
}
