/*
 * Keeps integer method keys persisted through SPUtils as comma-separated text, loaded by the
 * singleton constructor. saveMethodKey batches unseen keys in helper; past threshold, the batch
 * joins dataInSubThread, is appended to the static cache, and a copy is posted to the main looper
 * to merge into result, which getMethodKey returns.
 */
package com.bytedance.apm.block.trace;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.perf.monitor.EvilMethodTracer;

import java.util.HashSet;
import java.util.Set;

public class MethodKeyStorageUtils {
    private final String SPLIT_CHARACTER = ",";
    private Set<Integer> result;
    private Set<Integer> dataInSubThread;
    private Handler handler;
    private static StringBuilder cache = new StringBuilder();//存储method key的cache
    private final int cacheSize = 30 * 15;//当cache达到多大的时候回写sp
    private Set<Integer> helper = new HashSet<>();
    private int threshold = 30; //当helper存放methodKey的数量到多少的时候回写并清空

    //region constructor & singleton
    public static MethodKeyStorageUtils getInstance() {
        return Holder.INSTANCE;
    }

    public MethodKeyStorageUtils() {
        result = getMethodKeysFromSP();
        dataInSubThread = getMethodKeysFromSP();
        handler = new Handler(Looper.getMainLooper());
    }

    private static class Holder {
        private static final MethodKeyStorageUtils INSTANCE = new MethodKeyStorageUtils();
    }
    //endregion

    private Set<Integer> getMethodKeysFromSP() {
        Set<Integer> set = new HashSet<>();
        String savedKeys = SPUtils.getString();
        if (savedKeys == null) {
            return set;
        }
        // Parsing stops at the first entry Integer.valueOf rejects, keeping earlier keys; e.g.
        // "5,x,7" yields {5}.
        String[] arrays = savedKeys.split(SPLIT_CHARACTER);
        try {
            for (String item : arrays) {
                set.add(Integer.valueOf(item));
            }
        } catch (Exception e) {
            //ignore
        }
        return set;
    }

    public Set<Integer> getMethodKey() {
        return result;
    }

    public void saveMethodKey(int methodKey) {
        if (!EvilMethodTracer.isEvilMethodExtInfoEnable) {
            return;
        }
        if (dataInSubThread.contains(methodKey)) {
            return;
        }
        // helper grows to threshold + 1 keys; with threshold 30, the 32nd distinct new key flushes
        // the batch and starts the next one.
        if (helper.size() <= threshold) {
            helper.add(methodKey);
        } else {
            dataInSubThread.addAll(helper);
            writeHashSet2SP(helper);

            // result is only changed on the main thread; the copy is needed because helper is
            // cleared right after posting.
            final Set<Integer> copySet = new HashSet<>(helper);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    result.addAll(copySet);
                }
            });
            helper.clear();
            helper.add(methodKey);
        }
    }

    public void writeHashSet2SP(Set<Integer> set) {
        for (Integer item : set) {
            cache.append(item).append(SPLIT_CHARACTER);
        }

        // Below cacheSize characters the keys stay only in memory until a later batch pushes the
        // cache over.
        if (cache.length() > cacheSize) {
            SPUtils.appendString2SP(cache.toString());
            cache.setLength(0);
        }
    }
}
