/*
 * Turns the data gathered by a SimDataBuilder into an IPlayRequest, or into a PlayRequest through
 * the SimKit service. buildIPlayRequest checks the source ID and wraps each registered
 * PlayItemBuilder in an IPlayItem. It sorts each item into the plain or the selectable list by
 * whether bit-rate info is attached, then returns an anonymous request. The item lists are fixed
 * at build time, but the items and the request read builder fields each time a getter is called,
 * so later edits to those fields show up in the returned objects.
 */
package com.ss.android.ugc.aweme.simkit.model.builder;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.ss.android.ugc.aweme.simkit.SimKitServiceProvider;
import com.ss.android.ugc.aweme.simkit.api.IPlayItem;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.api.IVideoModel;
import com.ss.android.ugc.aweme.simkit.api.PlayerOptions;
import com.ss.android.ugc.aweme.simkit.api.PlayItemUtils;
import com.ss.android.ugc.aweme.simkit.api.PlayRequestUtils;
import com.ss.android.ugc.aweme.video.PlayRequest;
import com.ss.android.ugc.playerkit.simapicommon.model.SimPlayTokenAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Builder {

    private SimDataBuilder simDataBuilder;

    Builder(SimDataBuilder simDataBuilder) {
        this.simDataBuilder = simDataBuilder;
    }

    /**
     * Without bit-rate info, bit rate and quality type fall back to 0 and gear name to null;
     * duration and video key come from the shared SimDataBuilder, so every item of one request
     * reports the same values for them.
     */
    private IPlayItem createPlayItem(PlayItemBuilder builder) {
        return new IPlayItem() {
            @Override
            public int getBitRate() {
                return builder.bitRateBuilder == null ? 0 : builder.bitRateBuilder.bitRate;
            }

            @Override
            public String getKey() {
                return builder.key;
            }

            @Override
            public String getUri() {
                return builder.uri;
            }

            @Override
            public List<String> getUrls() {
                return builder.urls;
            }

            @Override
            public String getVideoKey() {
                return simDataBuilder.sourceID;
            }

            @Override
            public long getDuration() {
                return simDataBuilder.mPlayOptionsBuilder == null ? 0
                        : simDataBuilder.mPlayOptionsBuilder.duration;
            }

            @Override
            public long getSize() {
                return builder.size;
            }

            @Override
            public int getQualityType() {
                return builder.bitRateBuilder == null ? 0 : builder.bitRateBuilder.qualityType;
            }

            @Override
            public String getGearName() {
                return builder.bitRateBuilder == null ? null : builder.bitRateBuilder.gearName;
            }

            @Override
            public int getCodecType() {
                return builder.codeType;
            }

            @Override
            public Object getTag() {
                return PlayItemUtils.getPlayItemExtra(this);
            }

            @Override
            public List getTags() {
                return PlayItemUtils.getPlayItemSources(this);
            }

        };
    }

    /**
     * Throws IllegalArgumentException when the source ID is null or empty, or when there is
     * neither a plain play item nor a DASH item builder; selectable items alone do not pass the
     * check.
     */
    public IPlayRequest buildIPlayRequest() {
        if (TextUtils.isEmpty(simDataBuilder.sourceID)) {
            throw new IllegalArgumentException("SourceID is required.");
        }

        final List<IPlayItem> playItems = new ArrayList<>();
        final List<IPlayItem> selectablePlayItems = new ArrayList<>();
        // Example: item A without bit-rate info and item B with it give playItems [A] and
        // selectablePlayItems [B], each list keeping the order in which items were added.
        for (PlayItemBuilder builder : simDataBuilder.mPlayItemBuilders) {
            IPlayItem item = createPlayItem(builder);
            if (builder.bitRateBuilder == null) {
                playItems.add(item);
            } else {
                selectablePlayItems.add(item);
            }
        }

        // A DASH builder counts here even when its video model string is empty, in which case
        // getVideoModel later returns null.
        if (playItems.size() == 0 && simDataBuilder.mDashItemBuilder == null) {
            throw new IllegalArgumentException("PlayItem or DashItem is required.");
        }

        // The request's key is the source ID, and every value taken from the options is 0 or null
        // while no player options are registered.
        return new IPlayRequest() {
            @Override
            public String getKey() {
                return simDataBuilder.sourceID;
            }

            @Override
            public long getDuration() {
                return simDataBuilder.mPlayOptionsBuilder == null ? 0
                        : simDataBuilder.mPlayOptionsBuilder.duration;
            }

            @Override
            public String getLogLabel() {
                return simDataBuilder.mPlayOptionsBuilder == null ? null
                        : simDataBuilder.mPlayOptionsBuilder.logLabel;
            }

            @Override
            public String getVolumeLoudMeta() {
                return simDataBuilder.mPlayOptionsBuilder == null ? null
                        : simDataBuilder.mPlayOptionsBuilder.meta;
            }

            @Override
            public String getRatio() {
                return simDataBuilder.ratio;
            }

            @Override
            public List<JsonElement> getVideoThumbs() {
                return simDataBuilder.mPlayOptionsBuilder == null ? null
                        : simDataBuilder.mPlayOptionsBuilder.videoThumbs;
            }

            @Override
            public HashMap<String, Object> getMobCommonParams() {
                // playerOptions is created in PlayerOptionsBuilder's constructor, so only the
                // outer null check is needed here.
                return simDataBuilder.mPlayOptionsBuilder == null ? null
                        : simDataBuilder.mPlayOptionsBuilder.playerOptions.getCommonMobParameters();
            }

            @Override
            public IVideoModel getVideoModel() {
                // A new IVideoModel is made on each call, and it reads the model string and the
                // thumbs from the builders each time it is asked.
                if (simDataBuilder.mDashItemBuilder == null || TextUtils
                        .isEmpty(simDataBuilder.mDashItemBuilder.videoModelStr)) {
                    return null;
                }

                return new IVideoModel() {
                    @Override
                    public String getVideoModelString() {
                        return simDataBuilder.mDashItemBuilder.videoModelStr;
                    }

                    @Override
                    public List<JsonElement> getVideoThumbs() {
                        return simDataBuilder.mPlayOptionsBuilder == null ? null
                                : simDataBuilder.mPlayOptionsBuilder.videoThumbs;
                    }

                    @Override
                    public SimPlayTokenAuth getPlayToken() {
                        return null;
                    }
                };
            }

            @Override
            public PlayerOptions getPlayerOptions() {
                return simDataBuilder.mPlayOptionsBuilder == null ? null
                        : simDataBuilder.mPlayOptionsBuilder.playerOptions;
            }

            @Override
            public long getCdnUrlExpired() {
                return PlayRequestUtils.getPlayRequestStartTime(this);
            }

            @Override
            public float getAspectRatio() {
                return PlayRequestUtils.getPlayRequestSpeed(this);
            }

            @Override
            public String getSubTag() {
                return PlayRequestUtils.getPlayRequestSource(this);
            }

            @Override
            public Object getTag() {
                return PlayRequestUtils.getPlayRequestExtra(this);
            }

            @Override
            public List<IPlayItem> getPlayItems() {
                // An empty list is reported as null, so a request built from a DASH item alone
                // returns null here.
                return playItems.size() <= 0 ? null : playItems;
            }

            @Override
            public List<IPlayItem> getSelectablePlayItems() {
                // Null when no item has bit-rate info attached.
                return selectablePlayItems.size() <= 0 ? null : selectablePlayItems;
            }

            @Override
            public List getTags() {
                return PlayRequestUtils.getPlayRequestSubtitles(this);
            }
        };
    }

    /**
     * Runs the same checks as buildIPlayRequest, so it throws in the same cases before any
     * conversion happens.
     */
    public PlayRequest buildPlayRequest() {
        return SimKitServiceProvider.getService().convertToPlayRequest(buildIPlayRequest());
    }
}
