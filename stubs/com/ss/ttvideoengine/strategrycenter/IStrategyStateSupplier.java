// Stand-in for the closed TTVideoEngine strategy center's state supplier.
package com.ss.ttvideoengine.strategrycenter;

public interface IStrategyStateSupplier {
}
