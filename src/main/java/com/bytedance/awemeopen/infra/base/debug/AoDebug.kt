/*
 * Decides whether debug mode is on and caches the answer as -1, 0 or 1. The first isDebug call
 * asks the host. If the host is not in debug mode, a one-time background IO task looks for a
 * debug.flag file in the external cache directory. That task sets the state from a signature check
 * on the file's contents, so calls made before it finishes return false. forceDebug overwrites the
 * state directly.
 */
package com.bytedance.awemeopen.infra.base.debug

import android.content.Context
import android.util.Base64

import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.util.IOUtils
import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.context.AoHostService
import com.bytedance.awemeopen.servicesapi.log.AoLogService
import com.bytedance.bdp.bdpbase.annotation.AnyProcess
import com.bytedance.bdp.bdpbase.manager.BdpManager

import java.io.File
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

object AoDebug {

    private const val TAG = "AoDebug"

    @Volatile
    private var debugStatus = -1 // -1: 未初始化, 0, 1

    /**
     * Guards checkDebugFileExistAsync so at most one background file check starts per process;
     * nothing here resets it to false.
     */
    @Volatile
    private var isCheckingDebugFileExist = false

    private val aoHostService: AoHostService by lazy { ServiceManager.getService(AoHostService::class.java) }

    private val aoLogService: AoLogService by lazy { ServiceManager.getService(AoLogService::class.java) }

    /**
     * 判断是否处于debug模式：
     * 如果没有初始化，先判断宿主是否为debug，否则异步检查debug.flag文件
     * 如果初始化了，返回已记录的debug状态
     */
    @JvmStatic
    fun isDebug(): Boolean {
        // While the state is still -1, each call asks the host again. A non-debug host leaves the
        // state at -1 until the background task writes 0 or 1.
        if (debugStatus == -1) {
            // 宿主为debug时直接设置为debug
            if (isDebugByHost()) {
                debugStatus = 1
                return true
            }
            checkDebugFileExistAsync()
        }
        return debugStatus == 1
    }

    /**
     * 宿主（外层）是否处于debug模式
     */
    @AnyProcess
    @JvmStatic
    private fun isDebugByHost(): Boolean {
        val debug = aoHostService.hostIsDebug()
        // Each query also pushes the host's flag into BdpManager, so that manager's debug mode
        // follows the host.
        BdpManager.getInst().setDebugMode(debug)
        return debug
    }

    /**
     * 是否是debug或者是测试包
     */
    @JvmStatic
    fun isDebugOrLocalTest(): Boolean = isDebug() || AoEnv.isLocalTest()

    /**
     * 宿主为debug，或存在签名校验通过的debug.flag文件时返回true
     */
    @AnyProcess
    @JvmStatic
    private fun shouldDebug(context: Context): Boolean {
        val debug = aoHostService.hostIsDebug()
        BdpManager.getInst().setDebugMode(debug)
        if (debug) {
            return true
        }
        try {
            // If externalCacheDir is null, the template yields "null/", so no flag file is found
            // and the result is false.
            val dir = "${context.externalCacheDir}/"
            val flag = File(dir + "debug.flag")
            if (flag.exists()) {
                aoLogService.i(TAG, "debug.flag exists")
                // The file merely existing is not enough; its bytes must pass checkDebugSign.
                return checkDebugSign(flag.absolutePath)
            }
        } catch (t: Throwable) {
            aoLogService.e(TAG, "shouldDebug$t")
        }
        return false
    }

    /**
     * Does the same file check as shouldDebug but skips the host query. The background task uses
     * it because isDebug has already asked the host.
     */
    private fun shouldDebugCheckByFile(context: Context): Boolean {
        try {
            val dir = "${context.externalCacheDir}/"
            val flag = File(dir + "debug.flag")
            if (flag.exists()) {
                aoLogService.i(TAG, "debug.flag exists")
                return checkDebugSign(flag.absolutePath)
            }
        } catch (t: Throwable) {
            aoLogService.e(TAG, "shouldDebug$t")
        }
        return false
    }

    /**
     * 校验文件中的私钥签名能否通过内置公钥的验证
     */
    fun checkDebugSign(path: String): Boolean {
        // Treats the file's bytes as a PKCS#8 RSA private key and signs a fixed message with
        // MD5withRSA. It then verifies that signature with the embedded X.509 public key, so the
        // check passes only when the file holds the matching private key. Any read, parse or
        // crypto error is logged and returns false.
        try {
            val privateKey = IOUtils.readBytes(path)
            val priPKCS8 = PKCS8EncodedKeySpec(privateKey)
            val keyf = KeyFactory.getInstance("RSA")
            val priKey = keyf.generatePrivate(priPKCS8)

            val signature = Signature.getInstance("MD5withRSA")
            signature.initSign(priKey)
            signature.update("hello bdp debug".toByteArray())

            val signed = signature.sign()

            // Flag 0 is Base64.DEFAULT.
            val pubKey = Base64.decode(
                "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAKUjAAuFnt+qL1wJkAffJRTrBSAnCf/n4aoLPgpq4BjyWaWzxeXVUwhKadPFjNePa6P5v7jmvZVejvLTq77HlqkCAwEAAQ==",
                0
            )
            val pubKS = X509EncodedKeySpec(pubKey)
            val pubKf = KeyFactory.getInstance("RSA")
            val pubK = pubKf.generatePublic(pubKS)

            val s1 = Signature.getInstance("MD5withRSA")
            s1.initVerify(pubK)
            s1.update("hello bdp debug".toByteArray())
            return s1.verify(signed)
        } catch (e: Throwable) {
            aoLogService.e(TAG, e.toString())
        }
        return false
    }

    fun forceDebug(debugStatus: Boolean) {
        this.debugStatus = if (debugStatus) 1 else 0
    }


    @AnyProcess
    fun checkDebugFileExistAsync() {
        // This read outside the lock is a fast exit. The second check inside the lock stops two
        // threads that both saw false from each starting a task.
        if (isCheckingDebugFileExist) {
            return
        }
        synchronized(AoDebug::class.java) {
            if (isCheckingDebugFileExist) {
                return
            }
            isCheckingDebugFileExist = true
        }
        // Runs the file read and key work off the caller's thread. When it finishes, its result
        // replaces any value forceDebug set in the meantime.
        AoPool.executeIO {
            val isDebug = shouldDebugCheckByFile(AoContext.application)
            debugStatus = if (isDebug) 1 else 0
            AoLogger.i(TAG, "Debug:$isDebug")
        }
    }
}
