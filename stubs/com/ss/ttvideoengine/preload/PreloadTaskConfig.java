// Stand-in for the closed TTVideoEngine SDK's preload task configuration.
package com.ss.ttvideoengine.preload;

public class PreloadTaskConfig {
}
