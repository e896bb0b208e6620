/*
 * Binds CodecItem entries to rows of item_codec_view. The item count and each position come
 * straight from the list given at construction. onCreateViewHolder inflates a row and builds a VH
 * that holds the row's four text views, and onBindViewHolder has that VH write one item's fields
 * as labels. The list is only read here, so its size must stay fixed while it is shown.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.codec

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay_debug.R

class CodecListAdapter(
    val list: List<CodecItem>,
    val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<CodecListAdapter.VH>() {
    var layoutInflater: LayoutInflater? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The first call takes the inflater from the parent's context and caches it, and later
        // calls reuse it.
        val inflater = layoutInflater ?: LayoutInflater.from(parent.context).also {
            layoutInflater = it
        }
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val view = inflater.inflate(R.layout.item_codec_view, parent, false)
        return VH(view, onClick)
    }

    class VH(v: View, val onClick: (Int) -> Unit) : RecyclerView.ViewHolder(v) {
        /**
         * Looked up once per holder, so rebinding a recycled row needs no view searches.
         */
        var nameTV: AocCompatTextView = itemView.findViewById(R.id.name)
        var isSoftwareOnlyTV: AocCompatTextView = itemView.findViewById(R.id.is_software_only)
        var isHardwareAcceleratedTV: AocCompatTextView = itemView.findViewById(R.id.is_hardware_accelerated)
        var isVendorTV: AocCompatTextView = itemView.findViewById(R.id.is_vendor)
        
        fun bind(codecItem: CodecItem, position: Int) {
            nameTV.text = codecItem.name
            // Each flag is a nullable Boolean mapped to three labels: true gives the
            // software-decoding label, false gives the hardware-decoding label and null gives the
            // unknown label.
            isSoftwareOnlyTV.text = if (codecItem.isSoftwareOnly == true) "软解" else if(codecItem.isSoftwareOnly == false) "硬解" else "未知"
            isHardwareAcceleratedTV.text = if (codecItem.isHardwareAccelerated == true) "是" else if (codecItem.isHardwareAccelerated == false) "否" else "未知"
            // A vendor codec is supplied by the device manufacturer, otherwise by the Android platform
            isVendorTV.text = if (codecItem.isVendor == true) "设备厂商" else if (codecItem.isVendor == false) "Android系统" else "未知"
        }
    }
}
