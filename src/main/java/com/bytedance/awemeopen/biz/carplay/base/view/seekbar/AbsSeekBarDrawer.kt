/*
 * Base for extra layers painted on a NoAnchorSeekBar: constructing one registers it in the bar's
 * drawers set, which orders drawers by priority() and draws each enabled one.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.seekbar

import android.graphics.Canvas
import com.bytedance.awemeopen.bizmodels.feed.Aweme

abstract class AbsSeekBarDrawer(seekBar: NoAnchorSeekBar) {
    init {
        // The TreeSet calls priority() while this base constructor runs, before any subclass
        // property is initialized.
        seekBar.drawers.add(this)
    }

    abstract fun enable(): Boolean

    abstract fun onDraw(canvas: Canvas)

    /**
     * 越大即越优先
     */
    abstract fun priority(): Int

    abstract fun awemeChange(oldAweme: Aweme?, newAweme: Aweme?)
}
