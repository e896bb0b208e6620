/*
 * Builds the audio, subtitle and video URL processors from the current ISimKitService config. Each
 * factory copies the configured hook list and appends one proxy hook, chosen by the preload-type
 * experiment. It then passes the list, with the default CDN timeout, to a processor constructor.
 * The three methods repeat the same steps, so a change to hook order or selection has to be made
 * in each one.
 */
package com.ss.android.ugc.aweme.simkit.config

import com.ss.android.ugc.aweme.simkit.ISimKitService
import com.ss.android.ugc.aweme.simkit.impl.urlprocessor.EngineCacheUrlHook
import com.ss.android.ugc.aweme.simkit.impl.urlprocessor.VideoCacheProxyUrlHook
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerService
import com.ss.android.ugc.playerkit.videoview.urlselector.AudioUrlProcessor
import com.ss.android.ugc.playerkit.videoview.urlselector.IAudioUrlProcessor
import com.ss.android.ugc.playerkit.videoview.urlselector.ISubUrlProcessor
import com.ss.android.ugc.playerkit.videoview.urlselector.IVideoUrlProcessor
import com.ss.android.ugc.playerkit.videoview.urlselector.SubUrlProcessor
import com.ss.android.ugc.playerkit.videoview.urlselector.VideoUrlHook
import com.ss.android.ugc.playerkit.videoview.urlselector.VideoUrlProcessor

object ConfigUtils {

    fun createAudioUrlProcessor(): IAudioUrlProcessor {
        // A new mutable list is made on each call, so appending the proxy hook never changes the
        // configured list itself.
        val videoUrlHooks = mutableListOf<VideoUrlHook>()
        // When no hooks are configured, the list ends up holding only the proxy hook.
        if (ISimKitService.get().config.commonConfig.videoUrlHooks != null) {
            videoUrlHooks.addAll(ISimKitService.get().config.commonConfig.videoUrlHooks!!)
        }
        // With the VideoCache preload type, URLs go through VideoCacheProxyUrlHook. Any other type
        // gets EngineCacheUrlHook, which also receives videoUrlHookHook.
        val proxyHook = if (ISimKitService.get().config.preloaderExperiment.PreloadTypeExperiment() == IVideoPreloadManager.Type.VideoCache) {
            VideoCacheProxyUrlHook(VideoPreloadManagerService.get())
        } else {
            EngineCacheUrlHook(VideoPreloadManagerService.get(), ISimKitService.get().config.commonConfig.videoUrlHookHook)
        }
        // The proxy hook is added last, so it comes after every configured hook. For example, two
        // configured hooks give a three-element list with the proxy at index 2.
        videoUrlHooks.add(proxyHook)
        return AudioUrlProcessor(videoUrlHooks, ISimKitService.get().config.commonConfig.defaultCDNTimeoutTime)
    }

    fun createSubUrlProcessor(): ISubUrlProcessor {
        val videoUrlHooks = mutableListOf<VideoUrlHook>()
        if (ISimKitService.get().config.commonConfig.videoUrlHooks != null) {
            videoUrlHooks.addAll(ISimKitService.get().config.commonConfig.videoUrlHooks!!)
        }

        val proxyHook = if (ISimKitService.get().config.preloaderExperiment.PreloadTypeExperiment() == IVideoPreloadManager.Type.VideoCache) {
            VideoCacheProxyUrlHook(VideoPreloadManagerService.get())
        } else {
            EngineCacheUrlHook(VideoPreloadManagerService.get(), ISimKitService.get().config.commonConfig.videoUrlHookHook)
        }
        videoUrlHooks.add(proxyHook)

        return SubUrlProcessor(videoUrlHooks, ISimKitService.get().config.commonConfig.defaultCDNTimeoutTime)
    }

    fun createVideoUrlProcessor(): IVideoUrlProcessor {
        val videoUrlHooks = mutableListOf<VideoUrlHook>()
        if (ISimKitService.get().config.commonConfig.videoUrlHooks != null) {
            videoUrlHooks.addAll(ISimKitService.get().config.commonConfig.videoUrlHooks!!)
        }
        val proxyHook = if (ISimKitService.get().config.preloaderExperiment.PreloadTypeExperiment() == IVideoPreloadManager.Type.VideoCache) {
            VideoCacheProxyUrlHook(VideoPreloadManagerService.get())
        } else {
            EngineCacheUrlHook(VideoPreloadManagerService.get(), ISimKitService.get().config.commonConfig.videoUrlHookHook)
        }
        videoUrlHooks.add(proxyHook)
        // Unlike the audio and subtitle factories, this one converts the timeout with toLong()
        // before passing it to VideoUrlProcessor.
        return VideoUrlProcessor(videoUrlHooks, ISimKitService.get().config.commonConfig.defaultCDNTimeoutTime.toLong())
    }
}
