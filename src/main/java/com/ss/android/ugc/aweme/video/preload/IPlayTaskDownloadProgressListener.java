package com.ss.android.ugc.aweme.video.preload;

/** Told about the download progress of the play task (the media being played) of a key. */
public interface IPlayTaskDownloadProgressListener {

    void onPlayTaskDownloadProgress(String key, long mediaSize, long cacheSizeFromZero);
}
