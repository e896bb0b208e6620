package com.ss.android.ugc.playerkit.session;

import android.text.TextUtils;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudioBitrate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the play sessions (one per play url, begun the first time the url is asked for) and, per
 * source id, what the bitrate selection, the preloader and the url processor decided, so the
 * reporters can read it back. Each map remembers the latest MAX_ENTRIES keys only.
 */
public class SessionManager {

    private static final int MAX_ENTRIES = 100;

    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    private final Map<String, Session> mSessions = new Lru<>();
    private final Map<String, Record> mRecords = new Lru<>();
    private final Map<String, String> mCheckSums = new Lru<>();
    private volatile Session mCurrent;

    /** What is recorded for one source id. */
    private static class Record {
        String playSessionId;
        IBitRate selectedBitrate;
        SimBitRate selectedDashVideoBitrate;
        SimAudioBitrate selectedDashAudioBitrate;
        IBitRate preloadSelectedBitrate;
        SimBitRate preloadSelectedDashVideoBitrate;
        String dashVideoId;
        float qprf = -1f;
        String pickedBitrateCurve;
        String usedBitrateCurve;
        String bitrateFilterResult;
        List<SimBitRate> afterFilterBitRates;
    }

    /** The session of a play url, begun now if there is none; null for an empty url. */
    public synchronized Session get(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        Session session = mSessions.get(uri);
        if (session == null) {
            session = new Session(uri);
            mSessions.put(uri, session);
        }
        mCurrent = session;
        return session;
    }

    /** The latest session whose source id is the given one, or null. */
    public synchronized Session getBySourceId(String sourceId) {
        if (sourceId == null) {
            return null;
        }
        Session found = null;
        for (Session session : mSessions.values()) {
            if (sourceId.equals(session.sourceId)) {
                found = session;
            }
        }
        return found;
    }

    /** The session asked for last, or null. */
    public Session getCurrent() {
        return mCurrent;
    }

    /** Forgets a source id: its record and its sessions. */
    public synchronized void remove(String sourceId) {
        if (sourceId == null) {
            return;
        }
        mRecords.remove(sourceId);
        Iterator<Session> it = mSessions.values().iterator();
        while (it.hasNext()) {
            Session session = it.next();
            if (sourceId.equals(session.sourceId)) {
                if (session == mCurrent) {
                    mCurrent = null;
                }
                it.remove();
            }
        }
    }

    /** The id of the source's play session, made the first time it is asked for. */
    public synchronized String getPlaySessionId(String sourceId) {
        if (sourceId == null) {
            return null;
        }
        Record record = record(sourceId);
        if (record.playSessionId == null) {
            record.playSessionId = UUID.randomUUID().toString();
        }
        return record.playSessionId;
    }

    public synchronized void putCheckSum(String key, String checkSum) {
        if (key != null) {
            mCheckSums.put(key, checkSum);
        }
    }

    public synchronized String getCheckSum(String key) {
        return key == null ? null : mCheckSums.get(key);
    }

    public synchronized void putSelectedBitrate(String sourceId, IBitRate bitRate) {
        if (sourceId != null) {
            record(sourceId).selectedBitrate = bitRate;
        }
    }

    public synchronized IBitRate getSelectedBitrate(String sourceId) {
        Record record = find(sourceId);
        return record == null ? null : record.selectedBitrate;
    }

    public synchronized void putSelectedDashVideoBitrate(String sourceId, SimBitRate bitRate) {
        if (sourceId != null) {
            record(sourceId).selectedDashVideoBitrate = bitRate;
        }
    }

    public synchronized SimBitRate getSelectedDashVideoBitrate(String sourceId) {
        Record record = find(sourceId);
        return record == null ? null : record.selectedDashVideoBitrate;
    }

    public synchronized void putSelectedDashAudioBitrate(String sourceId, SimAudioBitrate bitRate) {
        if (sourceId != null) {
            record(sourceId).selectedDashAudioBitrate = bitRate;
        }
    }

    public synchronized SimAudioBitrate getSelectedDashAudioBitrate(String sourceId) {
        Record record = find(sourceId);
        return record == null ? null : record.selectedDashAudioBitrate;
    }

    public synchronized void putPreloadSelectedBitrate(String sourceId, IBitRate bitRate) {
        if (sourceId != null) {
            record(sourceId).preloadSelectedBitrate = bitRate;
        }
    }

    public synchronized IBitRate getPreloadSelectedBitrate(String sourceId) {
        Record record = find(sourceId);
        return record == null ? null : record.preloadSelectedBitrate;
    }

    public synchronized void putPreloadSelectedDashVideoBitrate(String sourceId, SimBitRate bitRate) {
        if (sourceId != null) {
            record(sourceId).preloadSelectedDashVideoBitrate = bitRate;
        }
    }

    public synchronized SimBitRate getPreloadSelectedDashVideoBitrate(String sourceId) {
        Record record = find(sourceId);
        return record == null ? null : record.preloadSelectedDashVideoBitrate;
    }

    public synchronized void putDashVideoID(String sourceId, String videoId) {
        if (sourceId != null) {
            record(sourceId).dashVideoId = videoId;
        }
    }

    public synchronized String getDashVideoID(String sourceId) {
        Record record = find(sourceId);
        return record == null ? null : record.dashVideoId;
    }

    /** The video bitrate factor the curve input was scaled by. */
    public synchronized void putQPRF(String sourceId, float qprf) {
        if (sourceId != null) {
            record(sourceId).qprf = qprf;
        }
    }

    /** The recorded factor, or -1 when none is. */
    public synchronized float getQPRF(String sourceId) {
        Record record = find(sourceId);
        return record == null ? -1f : record.qprf;
    }

    /** The bitrate curve the dynamic curve selector picked (null: none picked). */
    public synchronized void putPickedBitrateCurve(String sourceId, String curve) {
        if (sourceId != null) {
            record(sourceId).pickedBitrateCurve = curve;
        }
    }

    public synchronized String getPickedBitrateCurve(String sourceId) {
        Record record = find(sourceId);
        return record == null ? null : record.pickedBitrateCurve;
    }

    /** The bitrate curve the chosen bitrate was selected with, kept as its text. */
    public synchronized void putUsedBitrateCurve(String sourceId, IAutoBitrateSet curve) {
        if (sourceId != null) {
            record(sourceId).usedBitrateCurve = curve == null ? null : curve.toString();
        }
    }

    public synchronized String getUsedBitrateCurve(String sourceId) {
        Record record = find(sourceId);
        return record == null ? null : record.usedBitrateCurve;
    }

    /**
     * What the bitrate filter did for a source, as "input count-output count" and the reason
     * when one is given.
     */
    public synchronized void putBitrateFilterResult(String sourceId, List<?> source, List<?> result, String reason) {
        if (sourceId == null) {
            return;
        }
        String text = (source == null ? 0 : source.size()) + "-" + (result == null ? 0 : result.size());
        if (!TextUtils.isEmpty(reason)) {
            text = text + ":" + reason;
        }
        record(sourceId).bitrateFilterResult = text;
    }

    public synchronized String getBitrateFilterResult(String sourceId) {
        Record record = find(sourceId);
        return record == null ? null : record.bitrateFilterResult;
    }

    public synchronized void putAfterFilterBitRates(String sourceId, List<SimBitRate> bitRates) {
        if (sourceId != null) {
            record(sourceId).afterFilterBitRates = bitRates;
        }
    }

    public synchronized List<SimBitRate> getAfterFilterBitRates(String sourceId) {
        Record record = find(sourceId);
        return record == null ? null : record.afterFilterBitRates;
    }

    private Record find(String sourceId) {
        return sourceId == null ? null : mRecords.get(sourceId);
    }

    private Record record(String sourceId) {
        Record record = mRecords.get(sourceId);
        if (record == null) {
            record = new Record();
            mRecords.put(sourceId, record);
        }
        return record;
    }

    /** Insertion-ordered map that drops its eldest entry beyond MAX_ENTRIES. */
    private static class Lru<K, V> extends LinkedHashMap<K, V> {
        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            return size() > MAX_ENTRIES;
        }
    }
}
