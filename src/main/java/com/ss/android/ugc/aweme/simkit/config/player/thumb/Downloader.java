/*
 * A single shared downloader with one daemon worker thread. download only queues the work, and
 * downloadNow runs on the worker. downloadNow checks its inputs, makes the parent folders, and
 * requires a 2xx HTTP status. It then copies the body into a .tmp file next to the target and
 * swaps that file into place. Success or any failure is then reported to the optional callback.
 */
package com.ss.android.ugc.aweme.simkit.config.player.thumb;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a url into a file on one background thread, one download after the other. The file is
 * written under a temporary name and renamed when complete, so a failed download leaves no partial
 * file under the target name.
 */
public final class Downloader {
    /**
     * The only instance, since the constructor is private; every caller shares the one queue.
     */
    public static final Downloader INSTANCE = new Downloader();

    private static final String TAG = "ThumbDownloader";
    /**
     * Used as both the connect timeout and the per-read timeout, so a read that stalls for 15 s
     * fails the download.
     */
    private static final int TIMEOUT_MS = 15_000;

    /**
     * The single thread runs downloads in the order they are queued. As a daemon thread, it does
     * not keep the process alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "sim-thumb-downloader");
        thread.setDaemon(true);
        return thread;
    });

    private Downloader() {
    }

    /** Told once per download, on the download thread. */
    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(Throwable e);
    }

    /** onSuccess(true) once the file is in place. */
    public void download(String url, String filePath, Callback<Boolean> callback) {
        // Returns at once. The callback may be null, in which case the outcome is only logged on
        // failure.
        executor.execute(() -> {
            try {
                downloadNow(url, filePath);
                if (callback != null) {
                    callback.onSuccess(true);
                }
            } catch (Throwable e) {
                LogLancet.printLog(Level.E, TAG, "download failed: " + url + " -> " + filePath);
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    private static void downloadNow(String url, String filePath) throws IOException {
        if (url == null || filePath == null) {
            throw new IOException("url or file path is null");
        }
        File target = new File(filePath);
        File parent = target.getParentFile();
        // mkdirs builds every missing folder; if it fails, the download stops before any network
        // call.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        // For example, "/c/sim_thumb/a.jpg" is written as "/c/sim_thumb/a.jpg.tmp".
        // FileOutputStream truncates any earlier temp file.
        File temp = new File(filePath + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            // Any status outside 200..299, such as 304 or 404, fails before anything is written.
            if (code < 200 || code >= 300) {
                throw new IOException("http " + code + " for " + url);
            }
            // Both streams are closed before the rename, so the temp file is complete when it is
            // moved.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } finally {
            // In a finally block, so the connection is released on failure too.
            connection.disconnect();
        }
        // The old target is removed first because File.renameTo over an existing file is platform
        // dependent.
        if (target.exists() && !target.delete()) {
            throw new IOException("cannot replace " + target);
        }
        // If the rename fails, the temp file is left in place and the target name stays empty.
        if (!temp.renameTo(target)) {
            throw new IOException("cannot rename " + temp + " to " + target);
        }
    }
}
