/*
 * Lists report options as radio buttons in a RecyclerView and keeps a single selection across
 * them. checkedPosition decides which row is checked when bound, and the last checked button is
 * remembered so that picking another row can uncheck it directly. The chosen option is then passed
 * to the listener.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer.report

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R

class ReportOptionAdapter(
    private val options: List<ReportOption>,
    private var checkedPosition: Int = -1,
    private val onSelectedListener:((ReportOption) -> Unit)? = null
) : RecyclerView.Adapter<ReportOptionAdapter.ReportOptionViewHolder>() {

    /**
     * Set both by binding and by user clicks, and it is the button unchecked when another row is
     * picked.
     */
    private var checkedRadioButton: CompoundButton? = null

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: ReportOptionViewHolder, position: Int) {
        val item = options[position]
        holder.button.text = item.text
        // With the default checkedPosition of -1, every row binds unchecked.
        holder.button.isChecked = (position == checkedPosition)
        if (holder.button.isChecked) {
            checkedRadioButton = holder.button
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportOptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val radioButton = inflater.inflate(R.layout.aoc_report_option_item, parent, false) as RadioButton
        return ReportOptionViewHolder(radioButton)
    }

    inner class ReportOptionViewHolder(val button: RadioButton) : RecyclerView.ViewHolder(button) {
        init {
            button.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isChecked) return@setOnCheckedChangeListener

                val lastChecked = checkedRadioButton
                // The identity check stops a button from unchecking itself when it is re-checked.
                if (lastChecked !== buttonView) lastChecked?.isChecked = false
                checkedRadioButton = buttonView

                // Storing the holder's position lets rows bound later show the current choice.
                checkedPosition = adapterPosition
                onSelectedListener?.invoke(options[checkedPosition])
            }
        }
    }
}
