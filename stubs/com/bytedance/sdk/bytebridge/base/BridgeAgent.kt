// Stand-in for the closed ByteBridge JS bridge SDK: keeps the bridge modules registered per page and runs a
// call on the module method whose @BridgeMethodSync / @BridgeMethodAsync name matches, filling its
// @BridgeContext and @BridgeParam parameters (defaults from the annotation).
package com.bytedance.sdk.bytebridge.base

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethodAsync
import com.bytedance.sdk.bridge.annotation.BridgeMethodSync
import com.bytedance.sdk.bridge.annotation.BridgeModuleOnUnRegister
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bytebridge.base.context.AbsBridgeContext
import com.bytedance.sdk.bytebridge.base.result.AbsBridgeAsyncResult
import com.bytedance.sdk.bytebridge.base.result.BridgeSyncResult
import com.bytedance.sdk.bytebridge.base.utils.BridgeUtils
import org.json.JSONObject
import java.lang.reflect.Method
import java.util.WeakHashMap

object BridgeAgent {
    private val modules = WeakHashMap<Any, MutableList<Any>>()
    private val global = Any()

    @JvmStatic
    @Synchronized
    fun registerModule(module: Any, owner: Any?) {
        modules.getOrPut(owner ?: global) { mutableListOf() }.let { if (module !in it) it.add(module) }
    }

    @JvmStatic
    fun unregisterModule(module: Any, owner: Any?) {
        val removed = synchronized(this) { modules[owner ?: global]?.remove(module) == true }
        if (!removed) return
        module.javaClass.methods.filter { it.isAnnotationPresent(BridgeModuleOnUnRegister::class.java) }
            .forEach { runCatching { it.invoke(module) } }
    }

    private fun find(name: String, owner: Any?): Pair<Any, Method>? {
        val candidates = synchronized(this) {
            (modules[owner ?: global].orEmpty() + if (owner != null) modules[global].orEmpty() else emptyList()).toList()
        }
        val bare = BridgeUtils.getBridgeNameWithoutNamespace(name)
        for (module in candidates) {
            for (m in module.javaClass.methods) {
                val n = m.getAnnotation(BridgeMethodSync::class.java)?.value
                    ?: m.getAnnotation(BridgeMethodAsync::class.java)?.value ?: continue
                if (n == name || (ByteBridge.bridgeConfig.ignoreNameSpace && BridgeUtils.getBridgeNameWithoutNamespace(n) == bare)) {
                    return module to m
                }
            }
        }
        return null
    }

    /** Runs the call; an asynchronous method answers later through the context, and null comes back. */
    @JvmStatic
    fun call(context: AbsBridgeContext, owner: Any?): BridgeSyncResult? {
        val (module, method) = find(context.bridgeName, owner)
            ?: return BridgeSyncResult.createNoHandlerResult(context.bridgeName)
        val args = method.parameterAnnotations.mapIndexed { i, annotations ->
            val type = method.parameterTypes[i]
            val param = annotations.filterIsInstance<BridgeParam>().firstOrNull()
            when {
                annotations.any { it is BridgeContext } -> context
                param != null -> value(context.params, param, type)
                else -> null
            }
        }.toTypedArray()
        return try {
            when (val r = method.invoke(module, *args)) {
                is BridgeSyncResult -> r
                is AbsBridgeAsyncResult -> {
                    r.invoke()
                    null
                }
                else -> BridgeSyncResult.createSuccessResult(null)
            }
        } catch (t: Throwable) {
            BridgeSyncResult.createErrorResult((t.cause ?: t).toString(), null)
        }
    }

    @JvmStatic
    fun call(context: AbsBridgeContext): BridgeSyncResult =
        call(context, null) ?: BridgeSyncResult.createSuccessResult(null)

    private fun value(params: JSONObject, p: BridgeParam, type: Class<*>): Any? {
        val has = params.has(p.value) && !params.isNull(p.value)
        return when (type) {
            java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> if (has) params.optBoolean(p.value) else p.defaultBoolean
            Integer.TYPE, Integer::class.java -> if (has) params.optInt(p.value) else p.defaultInt
            java.lang.Long.TYPE, java.lang.Long::class.java -> if (has) params.optLong(p.value) else p.defaultLong
            JSONObject::class.java -> params.optJSONObject(p.value)
            else -> if (has) params.get(p.value).toString() else p.defaultString
        }
    }
}
