package com.bytedance.auto.lite.player.ui.widget.lyric

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.ui.lyric.ILyricView
import com.bytedance.auto.lite20.uishell.util.LyricParser
import java.io.File

/**
 * Scrolling lyric view of the music holders: the current line is drawn highlighted in the middle,
 * earlier and later lines above and below it. Parsed lyrics are kept in LrcLocalStore by id.
 */
class LrcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ILyricView {

    companion object {
        private const val TAG = "LrcView"
    }

    /**
     * Sorted by time; setCurrentTimeMillis and lineAt index into it, and currentLine stays 0 while
     * it is empty.
     */
    private var entries: List<LrcEntry> = emptyList()
    private var currentLine = 0
    private var lyricId = ""
    private var callback: ILyricView.OnPlayerCallback? = null

    private val lineSpace = dp(16f)
    private val defaultPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = sp(18f)
        color = Color.argb(0x80, 0xFF, 0xFF, 0xFF)
    }
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = sp(22f)
        color = Color.WHITE
        isFakeBoldText = true
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning false when there is no callback or no lyric hands the event to
        // super.onTouchEvent. Unless the view is clickable, the rest of the gesture then skips
        // this view and no tap fires.
        override fun onDown(e: MotionEvent): Boolean = callback != null && entries.isNotEmpty()

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // A tap on a line seeks the player to that line's start.
            val line = lineAt(e.y) ?: return false
            callback?.onPlayerClicked(entries[line].time)
            return true
        }
    })

    override val currentLyricId: String
        get() = lyricId

    override fun asView(): View = this

    override fun setLyricFile(id: String, file: File) {
        val cached = LrcLocalStore.get(id)
        // When the store already holds a list for id, the file is not parsed and the cached list
        // is shown.
        setEntries(id, cached ?: toEntries(LyricParser.parse(file)).also { LrcLocalStore.put(id, it) })
    }

    override fun setLyricText(id: String, text: String?) {
        val cached = LrcLocalStore.get(id)
        setEntries(id, cached ?: toEntries(LyricParser.parse(text)).also { LrcLocalStore.put(id, it) })
    }

    override fun hasLyric(): Boolean = entries.isNotEmpty()

    /**
     * With keepLyric true the lines stay, and only the highlight returns to the first line.
     */
    override fun reset(keepLyric: Boolean) {
        if (!keepLyric) {
            entries = emptyList()
            lyricId = ""
        }
        currentLine = 0
        invalidate()
    }

    override fun setCurrentTimeMillis(millis: Long, force: Boolean) {
        if (entries.isEmpty()) return
        // The current line is the last one that has started; before the first line, it is 0.
        val line = entries.indexOfLast { it.time <= millis }.coerceAtLeast(0)
        if (force || line != currentLine) {
            currentLine = line
            invalidate()
        }
    }

    override fun setDefaultLyricColor(color: Int) {
        defaultPaint.color = color
        invalidate()
    }

    override fun setHighlightLyricColor(color: Int) {
        highlightPaint.color = color
        invalidate()
    }

    override fun setOnPlayerClickListener(callback: ILyricView.OnPlayerCallback) {
        this.callback = callback
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (entries.isEmpty()) return
        val centerX = width / 2f
        val centerY = height / 2f
        val step = lineHeight()
        for (i in entries.indices) {
            val y = centerY + (i - currentLine) * step
            // Lines more than one step beyond the top or bottom edge are not drawn.
            if (y < -step || y > height + step) continue
            val paint = if (i == currentLine) highlightPaint else defaultPaint
            // A line wider than the view is drawn smaller, so that it fits between both edges (leaving room for the
            // letters' overhang past their advance).
            val size = paint.textSize
            val textWidth = paint.measureText(entries[i].text)
            val room = width - dp(8f)
            // With room 300 px, a 400 px wide line and size 22, the text is drawn at 16.5.
            if (textWidth > room) paint.textSize = size * room / textWidth
            canvas.drawText(entries[i].text, centerX, y - (paint.ascent() + paint.descent()) / 2, paint)
            // Both paints are shared by all lines, so the size is restored for the next line and
            // the next draw.
            paint.textSize = size
        }
    }

    private fun setEntries(id: String, list: List<LrcEntry>) {
        CubeLogger.d(TAG, "setEntries(), id: $id, lines: ${list.size}")
        lyricId = id
        entries = list
        currentLine = 0
        invalidate()
    }

    private fun toEntries(info: ILyricView.LyricInfo?): List<LrcEntry> =
        info?.songLines.orEmpty()
            .map { LrcEntry(it.start, it.content) }
            .sorted()

    private fun lineHeight(): Float = highlightPaint.textSize + lineSpace

    private fun lineAt(y: Float): Int? {
        // With height 400, step 50 and a tap at y 320, (320 - 200) / 50 = 2.4 rounds to 2, which
        // is the line two below the current one.
        val line = currentLine + Math.round((y - height / 2f) / lineHeight())
        // A tap above the first line or below the last one gives null, and onSingleTapUp then does
        // not consume it.
        return line.takeIf { it in entries.indices }
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
