/*
 * Appends the JaCoCo agent's current execution data to a cache file under an exclusive file lock.
 * The agent is reached by reflection, so this compiles without JaCoCo and throws
 * ClassNotFoundException when the runtime is absent.
 */
package com.bytedance.test.codecoverage.utils;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileLock;

public class jacocoDataCollect {
    private static final String LOGTAG = "jacocoDataCollect";
    public static void writeCoverageData(String DataCacheFilePath) throws IOException, ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        FileLock lock = null;
        FileOutputStream fos = null;
        Class<?> clazz = Class.forName("org.jacoco.agent.rt.RT");
        // Both reflective lookups run before any file is opened, so a missing or failing agent
        // leaves the file untouched.
        Object agent = clazz.getMethod("getAgent").invoke(null);

        try {
            // 加锁写入数据
            lock = new FileOutputStream(DataCacheFilePath, true).getChannel().lock();
            LogLancet.printLog(Level.I, LOGTAG, "write data lock file start！");
            fos = new FileOutputStream(DataCacheFilePath, true);
            // The argument true makes the agent reset its probes after the dump, so each call
            // appends only the coverage gathered since the previous one.
            fos.write((byte[]) agent.getClass().getMethod("getExecutionData", boolean.class).invoke(agent, true));
        } finally {
            if (lock != null) {
                try {
                    LogLancet.printLog(Level.I, LOGTAG, "write data lock file release！");
                    lock.release();
                    // Closing the channel also closes the stream it came from.
                    lock.channel().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos !=null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
