/*
 * Sends voice commands to handlers that are grouped by module name. Two maps that share the same
 * module keys hold, per command key, the action and a VoiceCallback. run turns semantic text into
 * a command through the parser, and execute calls every module's matching action. When an action
 * reports its result, the stored callback sends it to the result handler. A module must be added
 * before its actions can be registered.
 */
package com.bytedance.auto.lite.adaption.framework

import android.annotation.SuppressLint
import android.app.Application
import com.bytedance.auto.lite.adaption.common.CommonVoiceHandler
import com.bytedance.auto.lite.adaption.common.IVoiceParser
import com.bytedance.auto.lite.adaption.common.IVoiceResultHandler
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionPlatformConfig

@SuppressLint("StaticFieldLeak")
object VoiceManager {
    private const val TAG = "VoiceManager"

    private const val MODULE_DEFAULT = "default"
    private val enableVoiceCallback: Boolean by lazy { AdaptionPlatformConfig.enableVoiceCallback() }

    private var voiceParser: IVoiceParser? = null
    private var voiceResultHandler: IVoiceResultHandler? = null
    /**
     * The default module exists from the start, so registrations without a module name always have
     * a target unless it is removed.
     */
    private val voiceUserMap = mutableMapOf(
        MODULE_DEFAULT to mutableMapOf<
                String,
                (String, VoiceCallback?) -> Unit
                >()
    )

    private var voiceCallBackMap = mutableMapOf(MODULE_DEFAULT to mutableMapOf<String, VoiceCallback>())

    fun init(app: Application) {
        CommonVoiceHandler.init(app)
    }

    fun addModule(moduleName: String): Boolean {
        AdaptionLogger.d(TAG, "addModule: $moduleName")
        // Blank names and names already present, including "default", are refused without any
        // change.
        return if (moduleName.isBlank() || voiceUserMap.containsKey(moduleName)) {
            false
        } else {
            voiceUserMap[moduleName] = mutableMapOf()
            voiceCallBackMap[moduleName] = mutableMapOf()
            true
        }
    }

    fun execute(key: String) {
        AdaptionLogger.d(TAG, "execute: $key")
        val cmd: String
        val cmdparam: String
        // Example: "play#song" gives cmd "play#" and cmdparam "song", split at the first "#"; a
        // key without "#" is used whole, with an empty parameter.
        if (key.contains("#")) {
            // 命令部分保留"#"，其后为参数
            val index = key.indexOf("#") + 1
            cmd = key.substring(0, index)
            cmdparam = key.substring(index, key.length)
        } else {
            cmd = key
            cmdparam = ""
        }
        // Each module that has this cmd gets its action called, so one key can run several
        // handlers.
        for (module in voiceUserMap) {
            val moduleKey = module.key
            val voiceAction = module.value[cmd] ?: continue
            // The callback is passed only when the platform enables voice callbacks; that setting
            // is read once, on first use.
            val voiceCallback = if (enableVoiceCallback) voiceCallBackMap[moduleKey]?.get(cmd) else null
            // 回调action
            voiceAction.invoke(cmdparam, voiceCallback)
        }
    }

    private fun onExecuteFinish(callback: VoiceCallback) {
        voiceResultHandler?.onResult(callback)
    }

    fun registerVoiceActionWithCallback(key: String, action: (String, VoiceCallback?) -> Unit) {
        registerVoiceActionWithCallback(MODULE_DEFAULT, key, action)
    }

    fun registerVoiceActionWithCallback(moduleName: String, key: String, action: (String, VoiceCallback?) -> Unit) {
        AdaptionLogger.d(TAG, "registerVoiceAction: $moduleName, $key")
        val actions = voiceUserMap[moduleName]
        // For a module that was never added, both safe calls do nothing and the action is silently
        // dropped.
        actions?.put(key, action)
        if (voiceCallBackMap[moduleName]?.get(key) == null) {
            // Created once per module and key and kept across re-registration; its consumer sends
            // results to onExecuteFinish.
            voiceCallBackMap[moduleName]?.put(key, VoiceCallback(key) { onExecuteFinish(it) })
        }
    }

    fun removeModule(moduleName: String) {
        AdaptionLogger.d(TAG, "removeModule: $moduleName")
        voiceUserMap.remove(moduleName)
        voiceCallBackMap.remove(moduleName)
    }

    fun run(semantic: String) {
        // Nothing runs when no parser is set or the parser returns null.
        val cmd = voiceParser?.parse(semantic) ?: return
        execute(cmd)
    }

    fun setVoiceParser(parser: IVoiceParser) {
        this.voiceParser = parser
    }

    fun setVoiceResultHandler(voiceResultHandler: IVoiceResultHandler) {
        this.voiceResultHandler = voiceResultHandler
    }

    fun unregisterVoiceAction(key: String) {
        unregisterVoiceAction(MODULE_DEFAULT, key)
    }

    fun unregisterVoiceAction(moduleName: String, key: String) {
        AdaptionLogger.d(TAG, "unregisterVoiceAction: $moduleName, $key")
        voiceUserMap[moduleName]?.remove(key)
        voiceCallBackMap[moduleName]?.remove(key)
    }
}
