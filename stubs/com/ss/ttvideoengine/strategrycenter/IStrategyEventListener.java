// Stand-in for the closed TTVideoEngine strategy center's event listener.
package com.ss.ttvideoengine.strategrycenter;

public interface IStrategyEventListener {
}
