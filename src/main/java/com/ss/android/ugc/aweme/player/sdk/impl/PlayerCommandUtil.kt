/*
 * Routes a PlayerCommand to a TTPlayer. Getters go to execGetter and return its value, while
 * setters act on the video engine or its texture surface and return null. A setter branch does
 * nothing when the engine or surface is absent, except the frame callback, which is told of the
 * failure with an empty frame.
 */
package com.ss.android.ugc.aweme.player.sdk.impl

import android.os.Bundle
import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand
import com.ss.texturerender.VideoSurface
import com.ss.texturerender.math.Matrix3x3d
import com.ss.texturerender.math.Quaternion

/**
 * 执行一个命令
 *
 * @return 值可能为空可能不空，取决于命令的类型，如果是 Getter ，可以取到值。
 * Setter 以及 Exec 为副作用命令，直接返回空
 */
internal fun <T> TTPlayer.exec(command: PlayerCommand<T>): T? = when (command) {
    is PlayerCommand.Getter -> execGet(this, command)
    is PlayerCommand.Setter<*> -> run {
        execSet(this, command)
        null // 对于 Setter 而言，没有返回值
    }
    is PlayerCommand.Exec -> run {
        execExec(this, command)
        null // 对于 Exec 而言，没有返回值
    }
}

private fun <T> execGet(player: TTPlayer, getter: PlayerCommand.Getter<T>) =
    execGetter(player, getter)

private fun execExec(player: TTPlayer, exec: PlayerCommand.Exec) {
}

private fun <T> execSet(player: TTPlayer, setter: PlayerCommand.Setter<T>) {
    when (setter) {
        is PlayerCommand.Setter.FrameCallback -> {
            // The wrapper forwards each saved frame unchanged and returns 0 to the surface.
            val saveFrameCallback = VideoSurface.SaveFrameCallback { buffer, width, height ->
                setter.callback.onFrame(buffer, width, height)
                return@SaveFrameCallback 0
            }
            // If the engine or texture surface is missing, the chain ends in null and the callback
            // gets onFrame(null, 0, 0) at once.
            player
                .ttVideoEngine
                ?.textureSurface
                ?.saveFrame(Bundle(), saveFrameCallback)
                ?: setter.callback.onFrame(null, 0, 0)
        }
        is PlayerCommand.Setter.SetTouchEvent -> player.ttVideoEngine?.textureSurface?.onTouchEvent(
            setter.event
        )
        is PlayerCommand.Setter.SetTextureBackground -> {
            (player.ttVideoEngine ?: return)
                .textureSurface
                ?.setIntOption(
                    106,
                    setter.bg.toInt()
                )
        }
        is PlayerCommand.Setter.VRFreezeDirector -> {
            (player.ttVideoEngine ?: return)
                .textureSurface
                ?.setIntOption(
                    137,
                    if (setter.freeze) 1 else 0
                )
        }
        is PlayerCommand.Setter.VRReCenter -> {
            // Re-centring is sent to the engine as an effect bundle, not as a surface option; with
            // no engine nothing happens.
            player.ttVideoEngine?.setEffect(Bundle().apply {
                putInt(
                    "action",
                    134
                )
                //需要到key设置为8
                putInt("effect_type", 8)
            })
        }
        is PlayerCommand.Setter.VRHeadposeChangedCallback -> {
            // The listener turns each head-pose quaternion into a rotation matrix and passes only
            // its yaw angle to the callback; it is registered before the interval option is set.
            player.ttVideoEngine?.textureSurface?.setOnHeadposeChangedListener(object :
                VideoSurface.OnHeadposeChangedListener {
                override fun onHeadposeChanged(quaternion: Quaternion) {
                    setter.callback.accept(Matrix3x3d.rotationMatrix3x3(quaternion).toEulerYaw())
                }
            })

            (player.ttVideoEngine ?: return)
                .textureSurface
                ?.setIntOption(
                    135,
                    setter.interval
                )
        }
        is PlayerCommand.Setter.BarrageMaskStatus -> {
            // isOpen is sent as 1 when true and as 0 when false or null.
            player.ttVideoEngine?.setIntOption(
                499,
                setter.isOpen.toInt()
            )
        }
    }
}

/**
 * Null counts as false, so only true gives 1.
 */
internal fun Boolean?.toInt() = if (this == true) 1 else 0
