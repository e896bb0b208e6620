/*
 * Shows one album name in an inflated text view and hides itself whenever that name is empty; data
 * binding sets the name through the albumName attribute, which maps to albumName().
 */
package com.bytedance.auto.lite20.uishell.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.bytedance.auto.lite20.uishell.R

@BindingMethods(BindingMethod(attribute = "albumName", method = "albumName", type = AlbumTagView::class))
class AlbumTagView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val root: View =
        LayoutInflater.from(context).inflate(R.layout.uishell_album_tag_layout, this, true)
    private val albumView: TextView by lazy { root.findViewById(R.id.immerse_album_name) }

    /**
     * Runs after every text change; alwaysHideAlbum is false, so visibility depends only on
     * whether the text is empty.
     */
    private fun updateVisibility() {
        visibility = if (alwaysHideAlbum || getAlbumName().isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
    }

    fun albumName(albumName: String?) {
        // A null name becomes empty text, which hides the view.
        albumView.text = albumName ?: ""
        updateVisibility()
    }

    fun getAlbumName(): String = albumView.text.toString()

    fun setMaxEms(maxEms: Int) {
        albumView.maxEms = maxEms
    }

    companion object {
        private val alwaysHideAlbum = false
    }
}
