// Stand-in for the closed TTVideoEngine SDK's preload media built from a video model.
package com.ss.ttvideoengine.preload;

import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.model.DubbedInfo;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.strategrycenter.ISelectBitrateCallback;

import java.util.List;

public class PreloadModelMedia extends PreloadMedia {
    public IVideoModel mVideoModel;
    public ISelectBitrateCallback mSelectBitrateCallback;
    private IPreLoaderItemCallBackListener callBackListener;
    private String groupId;
    private String subTag;
    private String customPath;
    private Object context;
    private String firstSubVideoId;
    private int firstSubVideoIndex = -1;
    private List<DubbedInfo> dubbedAudios;
    private boolean enablePreloadDubbedAudio;
    private long dubbedAudioPreloadSize;

    public PreloadModelMedia(IVideoModel videoModel, ISelectBitrateCallback selectBitrateCallback) {
        mVideoModel = videoModel;
        mSelectBitrateCallback = selectBitrateCallback;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        callBackListener = listener;
    }

    public IPreLoaderItemCallBackListener getCallBackListener() {
        return callBackListener;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setSubTag(String subTag) {
        this.subTag = subTag;
    }

    public void setCustomPath(String customPath) {
        this.customPath = customPath;
    }

    public String getCustomPath() {
        return customPath;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    public void setFirstSubVideoId(String videoId, int index) {
        firstSubVideoId = videoId;
        firstSubVideoIndex = index;
    }

    public void setDubbedAudios(List<DubbedInfo> dubbedAudios) {
        this.dubbedAudios = dubbedAudios;
    }

    public void setEnablePreloadDubbedAudio(boolean enable) {
        enablePreloadDubbedAudio = enable;
    }

    public boolean isEnablePreloadDubbedAudio() {
        return enablePreloadDubbedAudio;
    }

    public void setDubbedAudioPreloadSize(long size) {
        dubbedAudioPreloadSize = size;
    }

    public long getDubbedAudioPreloadSize() {
        return dubbedAudioPreloadSize;
    }
}
