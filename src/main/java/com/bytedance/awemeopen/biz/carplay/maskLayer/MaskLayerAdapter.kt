/*
 * RecyclerView adapter for a fixed list of MaskLayerOption rows. It picks a holder class by option
 * type and passes the same MaskLayerListener into every bind. All three holder kinds inflate the
 * same layout and differ only in how their bind treats it.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.R

class MaskLayerAdapter(private val mList: List<MaskLayerOption>, private val mMaskLayerListener: MaskLayerListener): RecyclerView.Adapter<MaskLayerOptionViewHolder>() {

    override fun getItemCount() = mList.size

    /**
     * Only autoplay (2) and mute (6) keep their own view type. Every other option type falls to 0,
     * so dislike (1), report (3) and the rest share one pool of NormalOptionViewHolder. No TYPE
     * constant equals 0, so there is no clash.
     */
    override fun getItemViewType(position: Int): Int {
        if (mList[position].type == MaskLayerOption.TYPE_AUTOPLAY) {
            return MaskLayerOption.TYPE_AUTOPLAY
        } else if (mList[position].type == MaskLayerOption.TYPE_MUTE){
            return MaskLayerOption.TYPE_MUTE
        }
        return 0
    }

    override fun onBindViewHolder(holder: MaskLayerOptionViewHolder, position: Int) {
        // Holders are reused across positions, so bind runs each time a row is shown and must set
        // every piece of state it relies on.
        holder.bind(mList[position], mMaskLayerListener)
    }

    /**
     * viewType is the value from getItemViewType, so 0 and any unknown value reach the else
     * branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaskLayerOptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            MaskLayerOption.TYPE_AUTOPLAY -> {
                AutoplayOptionViewHolder(inflater.inflate(R.layout.aoc_mask_layer_normal_option, parent, false))
            }
            MaskLayerOption.TYPE_MUTE -> {
                MuteOptionViewHolder(inflater.inflate(R.layout.aoc_mask_layer_normal_option, parent, false))
            }
            else -> {
                NormalOptionViewHolder(inflater.inflate(R.layout.aoc_mask_layer_normal_option, parent, false))
            }
        }
    }
}
