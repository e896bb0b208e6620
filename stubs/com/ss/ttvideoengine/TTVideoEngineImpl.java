// Stand-in for the closed TTVideoEngine SDK's internal engine class; the stand-in engine has no separate implementation object.
package com.ss.ttvideoengine;

public class TTVideoEngineImpl {
}
