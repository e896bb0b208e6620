/*
 * File and stream helpers. delete, copyFile, getFileSize and calculateMD5 report failure through
 * their return values, while the read and write helpers let IOException through. Streams are
 * closed in finally blocks through close, which swallows errors raised while closing. toByteArray
 * is the shared read loop behind fromInputStream and readBytes.
 */
package com.bytedance.awemeopen.infra.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.security.MessageDigest;

/**
 * File and stream helpers of the SDK.
 */
public final class IOUtils {

    private IOUtils() {
    }

    /**
     * Closes quietly; a null closeable is skipped.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Any exception from close is dropped, not only IOException, so a close in a finally
            // block never replaces the caller's result or exception.
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            // listFiles gives null when the directory can't be listed, and then no children are
            // removed.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children go first because File.delete fails on a non-empty directory. If any
                    // child survives, the final delete returns false.
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * The size of a file, or the total size of the files under a directory.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // This recurses into subdirectories, and only file lengths are counted. Example: a
                // 100-byte file plus a subdirectory holding a 50-byte file gives 150.
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * Reads the stream to its end as UTF-8 text and closes it.
     */
    public static String fromInputStream(InputStream inputStream) throws IOException {
        return new String(toByteArray(inputStream), "UTF-8");
    }

    public static byte[] readBytes(String path) throws IOException {
        // The stream opened here is closed inside toByteArray.
        return toByteArray(new FileInputStream(path));
    }

    private static byte[] toByteArray(InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The loop reads in 8 KB chunks until read returns -1. A read may fill less than the
            // buffer, so only the first n bytes of each chunk are written.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream passed in is closed even on failure, so fromInputStream also closes its
            // argument.
            close(inputStream);
        }
    }

    /**
     * Writes the text, replacing the file, and creates missing parent directories.
     */
    public static boolean writeStringToFile(String path, String content, String charset) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked. If it fails, opening the FileOutputStream below
            // throws IOException.
            parent.mkdirs();
        }
        Writer writer = null;
        try {
            // FileOutputStream truncates an existing file. An unknown charset name throws
            // UnsupportedEncodingException.
            writer = new OutputStreamWriter(new FileOutputStream(file), charset);
            writer.write(content);
            writer.flush();
            // The method either returns true or throws; it never returns false.
            return true;
        } finally {
            close(writer);
        }
    }

    /**
     * Copies src to dest. Returns 0 on success and -1 on failure.
     */
    public static int copyFile(File src, File dest, boolean overwrite) {
        if (src == null || dest == null || !src.exists()) {
            return -1;
        }
        if (dest.exists()) {
            if (!overwrite) {
                return -1;
            }
            // With overwrite set, the old dest is removed first, and the FileOutputStream below
            // would truncate it anyway.
            dest.delete();
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return 0;
        } catch (IOException e) {
            // Any read or write error maps to -1, and a partly written dest is left in place.
            return -1;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * The lower-case hex MD5 of a file's content, or null when it can't be read.
     */
    public static String calculateMD5(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xff turns the signed byte into 0..255, so %02x prints exactly two digits.
                // For example, byte -1 becomes ff. A 16-byte digest yields 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
        }
    }
}
