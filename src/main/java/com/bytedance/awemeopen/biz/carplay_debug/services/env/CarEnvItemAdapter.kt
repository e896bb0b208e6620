/*
 * Builds one grid cell per entry, inflating the entry's layout, tinting its background by position
 * and wrapping it with the entry's holderCreator.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.env

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.random.Random

class CarEnvItemAdapter(
    val context: Context,
    val datas: List<CarEnvItemEntry>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var layoutInflater: LayoutInflater

    private fun getLayoutIdByViewType(
        position: Int
    ): Int {
        return datas[position].layoutResId
    }

    fun createViewHolderByViewType(v: View, position: Int): RecyclerView.ViewHolder {
        return datas[position].holderCreator.invoke(v)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * View type equals position, so onCreateViewHolder gets the index it needs to look up the
     * layout and creator.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Nothing is bound here; holders only receive their inflated view at creation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val v = layoutInflater.inflate(getLayoutIdByViewType(viewType), parent, false)
        v.setBackgroundColor(randomColor(viewType))
        return createViewHolderByViewType(v, viewType)
    }

    /**
     * Hue is position times 167 plus a random 0 to 22, wrapped at 360: position 3 gives 501 to
     * 523, so 141 to 163. Saturation and value stay 0.6 and 0.7.
     */
    fun randomColor(position: Int): Int {
        return Color.HSVToColor(floatArrayOf((Random.nextFloat() * 22 + position * 167) % 360, 0.6f, 0.7f))
    }

}
