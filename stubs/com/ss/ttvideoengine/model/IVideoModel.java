// Stand-in for the closed TTVideoEngine SDK's video-model interface (com.ss.ttvideoengine.model.IVideoModel).
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

public interface IVideoModel {
    Resolution[] getSupportResolutions();

    String getVideoRefStr(int key);

    int getVideoRefInt(int key);
}
