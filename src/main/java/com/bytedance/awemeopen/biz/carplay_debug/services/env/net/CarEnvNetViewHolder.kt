/*
 * Builds a debug row for picking a network environment with three radio buttons, plus a channel
 * text field for the non-online choices. A selection is stored at once. The channel is stored only
 * when the confirm button is pressed or the keyboard's Done action is used. Both changes take
 * effect after a restart.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.env.net

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.base.utils.KeyboardUtils
import com.bytedance.awemeopen.biz.carplay_debug.R
import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.kv.IDebugKvService

class CarEnvNetViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    var netEnvGroup: RadioGroup

    var netEnvOnline: RadioButton

    var netEnvPpe: RadioButton

    var netEnvBoe: RadioButton

    var netEnvChannelLayout: View

    var netEnvChannelLabel: TextView

    var netEnvChannelEdit: EditText

    var confirmButton: View

    private val debugKvService: IDebugKvService?

    init {
        netEnvGroup = v.findViewById(R.id.net_env_group)
        netEnvOnline = v.findViewById(R.id.net_env_online)
        netEnvPpe = v.findViewById(R.id.net_env_ppe)
        netEnvBoe = v.findViewById(R.id.net_env_boe)
        netEnvChannelLayout = v.findViewById(R.id.net_env_channel_layout)
        netEnvChannelLabel = v.findViewById(R.id.net_env_channel_label)
        netEnvChannelEdit = v.findViewById(R.id.net_env_channel_edit)
        confirmButton = v.findViewById(R.id.confirm_button)

        debugKvService = CarDebugServiceManager.getService(IDebugKvService::class.java)
        val context = v.context

        // Attached before the saved button is checked below. When that check changes the group's
        // selection, this listener runs once, stores the same value again without a toast, and
        // fills the channel field.
        netEnvGroup.setOnCheckedChangeListener { group, checkedId ->
            var netEnv: Any? = null
            // Any id other than the PPE or BOE buttons falls to the online branch.
            when (checkedId) {
                R.id.net_env_ppe -> {
                    netEnv = debugKvService?.getNetEnv(context)
                    // The old value is read before the write. A toast appears only on a real
                    // change, for example going from stored "boe" to PPE. A null service gives
                    // null, which never matches, so the toast still shows.
                    if (netEnv != "ppe") {
                        Toast.makeText(context, "重启后生效", Toast.LENGTH_LONG).show()
                    }
                    debugKvService?.setNetEnv(context, "ppe")
                    netEnvChannelLayout.visibility = View.VISIBLE
                    netEnvChannelLabel.setText("PPE泳道：")
                    // PPE and BOE read the same channel value, so switching between them shows the
                    // same text.
                    val channel = debugKvService?.getNetEnvChannel(context)
                    netEnvChannelEdit.setText(channel)
                }
                R.id.net_env_boe -> {
                    netEnv = debugKvService?.getNetEnv(context)
                    if (netEnv != "boe") {
                        Toast.makeText(context, "重启后生效", Toast.LENGTH_LONG).show()
                    }
                    debugKvService?.setNetEnv(context, "boe")
                    netEnvChannelLayout.visibility = View.VISIBLE
                    netEnvChannelLabel.setText("BOE泳道：")
                    val channel = debugKvService?.getNetEnvChannel(context)
                    netEnvChannelEdit.setText(channel)
                }
                else -> {
                    netEnv = debugKvService?.getNetEnv(context)
                    if (netEnv != "online") {
                        Toast.makeText(context, "重启后生效", Toast.LENGTH_LONG).show()
                    }
                    debugKvService?.setNetEnv(context, "online")
                    // INVISIBLE keeps the row's space in the layout. Only the visible fields are
                    // cleared; the stored channel is left as it was.
                    netEnvChannelLayout.visibility = View.INVISIBLE
                    netEnvChannelLabel.setText("")
                    netEnvChannelEdit.setText("")
                }
            }
        }

        // A missing service or missing value becomes "", which selects the online button.
        val netEnv = debugKvService?.getNetEnv(context) ?: ""
        val radioButton: RadioButton =
            when (netEnv) {
                "ppe" -> netEnvPpe
                "boe" -> netEnvBoe
                else -> netEnvOnline
            }
        radioButton.isChecked = true

        netEnvChannelEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done goes through the confirm button, so both paths store the channel the same
                // way. Other actions return false and keep their default handling.
                confirmButton.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        confirmButton.setOnClickListener {
            // Surrounding whitespace is trimmed. An empty field stores an empty string.
            val channel = netEnvChannelEdit.text.toString().trim()
            debugKvService?.setNetEnvChannel(context, channel)
            // Shown on every confirm, even when the channel did not change.
            Toast.makeText(context, "重启后生效", Toast.LENGTH_LONG).show()
            KeyboardUtils.dismissKeyboard(netEnvChannelEdit)
        }
    }
}
