/*
 * Contract for a media player, together with the vocabulary around it. Callers drive it through
 * lifecycle calls such as init, prepareAsync with a uri or a DashPlayInfo, start, pause, stop,
 * reset and release. They also supply surfaces, volume, looping, speed, resolution, audio-language
 * and subtitle choices, and query state, getInfo metrics, VideoInfo and VideoMediaMeta. Events
 * come back through IPlayerListener and the other listener setters, while the nested int
 * constants, string keys, enums and holder classes give both sides shared values.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.playerkit.api.IEventListener;
import com.ss.android.ugc.playerkit.model.DashPlayInfo;
import com.ss.android.ugc.playerkit.model.EffectInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface IPlayer {
    int IMAGE_LAYOUT_ASPECT_FIT = 0;
    int IMAGE_LAYOUT_TO_FILL = 1;
    int IMAGE_LAYOUT_ASPECT_FILL = 2;
    int IMAGE_LAYOUT_FROM_LEFT_UP = 3;

    /**
     * Declares no members and no retention or target, so it only labels ints in source; nothing
     * limits an annotated value to the four layout constants above.
     */
    @interface ImageLayout {
    }

    /**
     * The two engine values are 0 and 10, so compare against the constants instead of treating
     * them as a dense range or an array index.
     */
    int PLAYER_TYPE_OWN = 0;
    int PLAYER_TYPE_IJK = 10;

    /**
     * A bare marker like ImageLayout, for the PLAYER_TYPE values.
     */
    @interface TTEngineType {
    }

    /**
     * Values for VideoInfo.codecName, which starts at CODEC_NAME_NONE; like the other markers,
     * CodecName does not stop other ints from being stored.
     */
    int CODEC_NAME_NONE = 0;
    int CODEC_NAME_ANHW = 2;
    int CODEC_NAME_H264 = 3;
    int CODEC_NAME_BYTEVC1_SOFT = 4;
    int CODEC_NAME_LIBQYBYTEVC1 = 5;
    int CODEC_NAME_JXBYTEVC1 = 6;

    @interface CodecName {
    }

    /**
     * Keys for getInfo, numbered densely from 0 to 15. getInfo returns float, whose 24-bit
     * significand holds integers exactly only up to 16,777,216. For example, a VIDEO_CACHED_BYTES
     * of 16,777,217 comes back as 16,777,216, so large byte counts and positions are approximate.
     */
    int CURRENT_POSITION = 0;
    int DURATION = 1;
    int VIDEO_OUTPUT_FRAMES = 2;
    int VIDEO_DECODE_FRAMES = 3;
    int VIDEO_CACHED_DURATION = 4;
    int AUDIO_CACHED_DURATION = 5;
    int VIDEO_CACHED_BYTES = 6;
    int AUDIO_CACHED_BYTES = 7;
    int BITRATE = 8;
    int DROP_COUNT = 9;
    int VIDEO_FPS = 10;
    int SR_FAIL_REASON = 11;
    int SR_ALGORITHM_TYPE = 12;
    int AUDIO_CODEC_FORMAT = 13;
    int AUDIO_BITRATE = 14;
    int LOGGER_VALUE_VV_TIME = 15;

    @interface PlayInfo {
    }


    /**
     * The strings are opaque, and a constant's name does not predict its value: HEADER_URL is
     * "header_url" but HEADER_KEY is "key", and HEADER_SKIP_START_WHEN_PREPARED is
     * "skip_start_when_prepare". Always refer to these keys through the constants.
     */
    String HEADER_TAG = "tag";
    String HEADER_SUB_TAG = "sub_tag";
    String HEADER_URL = "header_url";
    String HEADER_BITRATE = "bitrate";
    String HEADER_RATIO = "ratio";
    String HEADER_KEY = "key";
    String HEADER_KEY2 = "key2";
    String HEADER_META_INFO = "meta_info";
    String HEADER_GROUP_ID = "group_id";
    String HEADER_VIDEO_WIDTH = "header_video_width";
    String HEADER_VIDEO_HEIGHT = "header_video_height";
    String HEADER_VOLUME_LOUD_SRC = "volume_loud_src";
    String HEADER_VOLUME_LOUD_TARGET = "volume_loud_target";
    String HEADER_VOLUME_LOUD_PEAK = "volume_loud_peak";
    String HEADER_IS_CACHE = "is_cache";
    String HEADER_DURATION = "duration";
    String HEADER_URL_DATA = "url_data";
    String HEADER_CACHE_DURATION = "cache_duration";
    String HEADER_NETWORK_SPEED = "network_speed";
    String HEADER_SET_COOKIE_TOKEN = "set_cookie_token";
    String HEADER_PRELOAD_SOCKET_REUSE = "preload_socket_reuse";

    String HEADER_FRAMES_WAIT = "frames_wait";
    String HEADER_IS_PLAY_LOOP = "is_play_loop";
    String HEADER_PLAY_LOOP_START_TIME = "play_loop_start_time";
    String HEADER_PLAY_LOOP_END_TIME = "play_loop_end_time";
    String HEADER_GAUSSIAN_PARAMS = "gaussian_params";
    String HEADER_HDR = "hdr";
    String HEADER_VR = "vr";
    String HEADER_VIDEO_MERGE = "header_video_merge";
    String HEADER_IS_ABR = "is_abr";
    String HEADER_ENABLE_BUFFER_PRELOAD = "enable_buffer_preload";
    String HEADER_PREDECODE_AUTO_PAUSE = "predecode_auto_pause";
    String HEADER_PREDEMUX_ONLY = "predemux_only";
    String HEADER_CHECK_SUM = "header_check_sum";
    String HEADER_RENDER_TYPE = "render_type";
    String HEADER_ASYNC_INIT = "async_init";
    String HEADER_VIDEO_EXTRA = "video_extra";
    String HEADER_INIT_START_TIME_MS = "init_start_time_ms";
    String HEADER_AUDIO_TRACK_CONTENT_TYPE = "header_audio_track_content_type";
    String HEADER_PROCESS_AUDIO_ADDR = "process_audio_addr";
    String HEADER__SUPPORTPLAY_NOSURFACE = "header_support_play_no_surface";
    String HEADER_LOOP_START_TIME_MS = "loop_start_time_ms";
    String HEADER_LOOP_END_TIME_MS = "loop_end_time_ms";
    String HEADER_BUFFER_PRELOAD_DANGER = "buffer_preload_danger";
    String HEADER_BUFFER_PRELOAD_SECURE = "buffer_preload_secure";
    String HEADER_DUBBED_AUDIO_INFO_MODEL = "header_dubbed_audio_info_model";
    String HEADER_IS_DASH = "is_dash";
    String HEADER_DASHINFO = "header_dashinfo";
    String HEADER_ENABLE_FILE_IO_OPT = "header_enable_file_io_opt";
    String HEADER_RESUME_FILEIO_BLOCK_DURATION_THRESHOLD = "resume_fileio_block_duration_threshold";
    String HEADER_MEM_CACHE_VIDEO_DURATION_THRESHOLD = "mem_cache_video_duration_threshold";

    String HEADER_ASYNC_INIT_SR = "async_init_sr";

    String HEADER_PLAYBACK_ABILITY = "playback_ability";

    String HEADER_STREAM_TYPE = "stream_type";

    String HEADER_CONTEXT = "context";

    String HEADER_INITIAL_DUBBED_AUDIO_MODEL_INFO_ID = "header_selected_dubbed_info_audio_model_id";

    String HEADER_IS_OPEN_SUPER_RESOLUTION = "is_open_super_resolution";

    String HEADER_ENABLE_ALOG = "enable_alog";
    String HEADER_SKIP_START_WHEN_PREPARED = "skip_start_when_prepare";

    String HEADER_PLAY_SPEED = "play_speed";

    String HEADER_DISABLE_RENDER_AUDIO = "disable_render_audio";

    String HEADER_CALL_CURRENT_PLAYBACK_TIME = "call_current_playback_time";

    String HEADER_VOICE_STREAM_TYPE = "header_voice_stream_type";

    String HEADER_VOICE_TRAIT = "voice_trait";

    String HEADER_DECODER_TYPE = "decoder_type";

    String FORCE_HARD_WARE_DECODE = "force_hardware_decode";
    String FORCE_SOFT_WARE_DECODE = "force_software_decode";

    String HEADER_USE_TEXTURE_RENDER = "use_texture_render";

    String TEXTURE_LAYOUT_PARAM = "texture_layout_param";

    String CROP_PARAM_OPEN = "crop_param_open";

    String CROSS_TALK_CALL_LINK = "cross_talk_call_link";

    String HEADER_PREPARE_ONLY = "prepare_only";

    String HEADER_PREPARE_ONLY_RANGE_REQUEST = "header_prepare_only_range_request";

    String HEADER_THIS_PLAY_USE_DATA_LOADER = "header_this_play_use_data_loader";

    String HEADER_DASH_HIJACK_RETRY = "dash_hijack_retry";

    String HEADER_ENABLE_CORRECT_REAL_CLOCK = "header_enable_correct_real_clock";

    String HEADER_BYTEVC1 = "bytevc1";

    String HEADER_BYTEVC2 = "bytevc2";

    void init();

    void sleep();

    void pause();

    void start();

    void stop();

    void reset();

    void release();

    boolean isOsPlayer();

    boolean checkHasRegisteredMdl();

    void tryToRegisterMdl();

    /**
     * The target is a float in milliseconds, while getCurrentPosition and getDuration return long,
     * so callers convert between the two.
     */
    void seekTo(float timeMS);

    void setExtraSurfaces(List<Surface> surfaces);

    void setSurface(Surface surface);

    void setDisplay(SurfaceHolder surfaceHolder);

    void markResume();

    float getVolume();

    /**
     * The two prepare entry points differ only in source, a plain uri or a DashPlayInfo. Both take
     * a params map with Object values, so each value has to be cast according to its key.
     */
    void prepareAsync(String uri, Map<String, Object> params);

    void prepareAsync(DashPlayInfo dashPlayInfo, Map<String, Object> params);

    boolean supportHevcPlayback();

    void setVolume(float leftVolume, float rightVolume);

    void setLooping(boolean looping);

    /**
     * Loop bounds are int milliseconds, which caps each at Integer.MAX_VALUE, about 24.8 days.
     */
    void setLoopingStartEndTimeInMs(int loopStartTimeInMs, int loopEndTimeInMs);

    boolean isPlaying();

    void setPlaySpeed(float speed);

    boolean isRenderPrepareEnabled();

    long getDuration();

    long getCurrentPosition();

    float getPlayerVolume();

    String getPlayingUrl();

    float getInfo(@PlayInfo int key);

    boolean isPaused();

    boolean isStopped();

    boolean isLoading();

    void setListener(IPlayerListener listener);

    void setEventListener(IEventListener listener);

    void setLogListener(String callbackLog, ILogObtainListener listener);

    void setViewSize(int width, int height);

    Surface getSurface();

    <T> T execCommand(PlayerCommand<T> command);

    void configGaussianParams(Bundle bundle);

    void setEncodedKey(String decryptionKey);

    void setVideoID(String vid);

    void setAudioProcessorListener(IAudioProcessorListener listener);

    void setRadioModeEnable(boolean enable);

    void asyncInitDecoder(boolean initOnThreadPool);

    void adjustPlayerKernelThreadPriority(Priority priority);

    void adjustPlayerKernelThreadPriority(int priority);

    /**
     * updateAudioInfoListener is the one of this pair that receives the listener object, while
     * setAudioInfoListener takes no argument; the subtitle pair below follows the same shape.
     */
    void updateAudioInfoListener(IAudioInfoListener listener);

    void setAudioInfoListener();

    void setSubCallbackEnable(boolean enable);

    void setSubtitlesEnable(boolean enable);

    void setSubtitlesEnableLazyLoading(boolean enable);

    void updateSubInfoListener(ISubInfoListener listener);

    void setSubInfoListener();

    void reset(boolean isExiting);

    void setExternalLog(String vid);

    int getWatchedDuration();

    void switchAudioLanguage(int index);

    void switchSubtitlesLaunage(int index);

    String getSubtitleContentInfo(int index);

    void addSubtitleLanguage(int id, JSONObject config);

    void setSubtitlesDefaultLanguage(int index, String language);

    void setSubtitlesDefaultLanguageWithJSONObject(int index, JSONObject config);

    void setNorPrepareEventTimeListener(INorPrepareEventTimeListener listener);

    void setPrePrepareEventTimeListener(IPrePrepareEventTimeListener listener);

    void configResolution(IResolution resolution);

    IResolution getCurrentResolution();

    IResolution[] getSupportedResolutions();

    boolean shouldResumeWhenSurfaceChange();

    boolean isSuperResOpened();

    boolean isPlaybackUsedSR();

    boolean isError();

    boolean isNeedResetOnError();

    boolean isHardWareOpened();

    void setEffect(EffectInfo effectInfo);

    VideoInfo getVideoInfo();

    VideoMediaMeta getVideoMediaMeta();

    String getVersion();

    void resetPrepareOnly();

    void configLayoutParams(int type, Bundle bundle);

    void configCropParams(boolean open, Bundle mediaParams);

    void mayOpenOrCloseTextureRenderByVideoQuality(int videoQuality);

    boolean isMute();

    void setVideoDecoderBufferListener(IVideoDecoderBufferListener listener);

    void configSuperResolution(boolean extraVal);

    /**
     * Plain long fields, unlike VideoInfo's volatile ones. A MetricsInfo that is filled in before
     * being assigned to the volatile VideoInfo.metricsInfo is seen complete by a reader that reads
     * that reference, but writes made after that assignment carry no such guarantee.
     */
    class MetricsInfo {
        public long readHeadDur;
        public long readFirstPacketDur;
        public long firstPacketDecodeDur;
        public long firstRenderDur;
        public long firstRenderDurV2;
        public long bufferringDur;

        public long releaseLastDur;
        public long stopLastDur;
    }

    /**
     * Every field is volatile, so each single read or write, including of the long
     * playedBytesSize, is atomic and visible across threads. Reading several fields is still not
     * one consistent snapshot, and an update such as playedBytesSize += n is not atomic.
     */
    class VideoInfo {
        public volatile int width;
        public volatile int height;
        public volatile int qualityType;
        public volatile long playedBytesSize;
        public volatile IVideoModel videoModel;

        public volatile int codecId;
        @CodecName
        public volatile int codecName = CODEC_NAME_NONE;

        /**
         * A fresh VideoInfo has engineState 0, which equals EngineState.INIT rather than UNKNOWN,
         * until something assigns it.
         */
        public volatile int engineState;
        public volatile int hwDecErrReason;
        public volatile String hwCodecName = "";

        public volatile int textureRender;
        public volatile String traceId;
        public volatile MetricsInfo metricsInfo;
        public volatile int playerType;
        public volatile boolean hasSetToken;
    }

    /**
     * Holds the same metadata slot in two forms, a string and a Bundle; nothing here keeps them in
     * step.
     */
    class VideoMediaMeta {
        public String stringVideoMediaMeta;
        public Bundle bundleVideoMediaMeta;
    }

    /**
     * Declared from lowest to highest, so ordinal() and compareTo give LOW < NORMAL < HIGH <
     * CRITICAL; inserting a constant in the middle shifts the later ordinals.
     */
    enum Priority {
        LOW,
        NORMAL,
        HIGH,
        CRITICAL,
    }

    enum PlayerEvent {
        PREPARED,
        PREPARE_FAILED,
        VIDEO_SIZE_CHANGED,
        PLAY_COMPLETED,
        MEDIA_ERROR,
        RENDERING_START,
        BUFFERING_START,
        BUFFERING_END,
        SEI_UPDATE
    }

    /**
     * UNKNOWN is -1, so it cannot be mistaken for the int default 0, which is INIT.
     */
    interface EngineState {
        int UNKNOWN = -1;

        int INIT = 0;

        int STOP = 1;

        int RESET = 2;
    }


    /**
     * Negative multiples of 1000, which keeps them apart from 0 and from small positive codes.
     */
    interface ErrorCode {
        int IJK_LOOP_END_ERROR = -1000;
        int IJK_HW_INPUT_ERROR = -2000;
        int IJK_FORMAT_ERROR = -3000;
    }

    enum StreamType {
        VIDEO,

        AUDIO,

        OBS;
    }

    /**
     * Carries the same pair of values that onVideoStreamBitrateChanged receives as separate
     * arguments; both fields are public and mutable.
     */
    class StreamChangeInfo {
        public IResolution resolution;
        public int bitrate;

        public StreamChangeInfo(IResolution resolution, int bitrate) {
            this.resolution = resolution;
            this.bitrate = bitrate;
        }
    }

    /**
     * Ten methods have no default and must be implemented: onPrepared, onBuffering, onRender,
     * onCompletion, onError, onVideoSizeChanged, the one-argument onBuffered, onReadyForDisplay,
     * onExternInfo and onVideoStreamBitrateChanged. Every other method defaults to doing nothing.
     */
    interface IPlayerListener {
        default void onPrepare() {
        }

        void onPrepared();

        void onBuffering(boolean isBuffering);

        default void onPlayPause() {
        }

        default void onPlayerInternalEvent(int code, JSONObject sdkCall) {
        }

        default void onPlaying() {
        }

        void onRender();

        void onCompletion();

        default void onPlayStop() {
        }

        void onError(int type, int code, Object sdk);

        void onVideoSizeChanged(int w, int h);

        /**
         * The two onBuffered overloads are independent. The default two-argument form does nothing
         * and does not forward to this one, so a listener that overrides only this method never
         * hears calls made to the other.
         */
        void onBuffered(long mbpTime);

        default void onBuffered(long mbpTime, int bufferPercent) {
        }

        void onReadyForDisplay();

        default void onSeekEnd(boolean success) {
        }

        default void onSeekStart(int fromEngine, float percent) {
        }

        default void onSpeedChanged(float realSpeed) {
        }

        void onExternInfo(int playerType, String externJson);

        default void onFrameAboutToBeRendered(int code,
                long drawingTimeInMs,
                long actualDrawingTimeInMs,
                Map<Integer, String> data) {
        }

        void onVideoStreamBitrateChanged(IResolution realResolution, int realBitrate);

        /**
         * Deprecated with an empty default, so existing listeners still compile without
         * implementing it.
         */
        @Deprecated()
        default void onRenderFromResume() {
        }

        default void onCompleteLoaded() {
        }

        default void onMaskInfoCallback(int code, int subCode, String json) {
        }
    }

    /**
     * Overrides every listener method, defaults included, with an empty body. A subclass can
     * therefore override just the callbacks it needs, and calls to all the others are ignored.
     */
    class EmptyPlayerListener implements IPlayerListener {

        @Override
        public void onPrepare() {

        }

        @Override
        public void onPrepared() {
        }

        @Override
        public void onBuffering(boolean isBuffering) {

        }

        @Override
        public void onPlayPause() {

        }

        @Override
        public void onPlayerInternalEvent(int code, JSONObject sdkCall) {
        }

        @Override
        public void onPlaying() {
        }

        @Override
        public void onRender() {
        }

        @Override
        public void onCompletion() {
        }

        @Override
        public void onPlayStop() {
        }

        @Override
        public void onError(int type, int code, Object sdk) {
        }

        @Override
        public void onVideoSizeChanged(int w, int h) {
        }

        @Override
        public void onBuffered(long mbpTime) {
        }

        @Override
        public void onBuffered(long mbpTime, int bufferPercent) {
        }

        @Override
        public void onReadyForDisplay() {
        }

        @Override
        public void onSeekEnd(boolean success) {
        }

        @Override
        public void onSeekStart(int fromEngine, float seekParams) {
        }

        @Override
        public void onSpeedChanged(float realSpeed) {
        }

        @Override
        public void onExternInfo(int playerType, String externJson) {
        }

        /**
         * Declares data as a raw Map instead of Map<Integer, String>; this still overrides the
         * interface method because the erasures match.
         */
        @Override
        public void onFrameAboutToBeRendered(int code,
                long renderTimeMs,
                long actualRenderTimeMs,
                Map data) {
        }

        @Override
        public void onVideoStreamBitrateChanged(IResolution realResolution, int realBitrate) {
        }

        @Override
        public void onRenderFromResume() {

        }

        @Override
        public void onCompleteLoaded() {

        }

        @Override
        public void onMaskInfoCallback(int code, int subCode, String json) {
        }
    }

    /**
     * Single-method hook that receives the Surface and answers with a boolean.
     */
    interface IPlayerActionHook {
        boolean setSurfaceHook(Surface surface);
    }
}
