/*
 * Computes how many grid columns a card type gets for a given container width. Each call picks a
 * standard column count and a standard container width from integer and dimension resources,
 * chosen by the screen type that UiManager reports. It scales that count by the real width, lets a
 * positive override resource replace the result, and clamps it to any range registered through
 * setColumnCountRangeForType. initConfig registers resource IDs once, when the object first
 * initializes, and their values are read from the application resources on every call. A per-type
 * record of the last result limits the debug log to one entry per change.
 */
package com.bytedance.auto.lite20.main.advance.list.config

import android.content.Context

import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.R

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A singleton, so every caller shares the same tables, ranges and debug record. The tables hold
 * resource IDs keyed by card type, and the IDs are resolved only when a calculation needs them.
 */
object GridColumnCalculator {

    private const val TAG = "GridColumnCalculator"

    /**
     * Card type to the integer resource ID of a fixed column count. When that value is above 0 it
     * replaces the width-scaled count. A missing type or a value of 0 or less leaves the scaled
     * count in use.
     */
    private val columnsOverride = mutableMapOf<Int, Int>()

    /**
     * Card type to the integer resource ID of the standard column count for each screen type in
     * regular mode. columns_port also serves any screen code that does not map to one of the three
     * ratio types.
     */
    private val columns_8_3 = mutableMapOf<Int, Int>()
    private val columns_16_9 = mutableMapOf<Int, Int>()
    private val columns_4_3 = mutableMapOf<Int, Int>()
    private val columns_port = mutableMapOf<Int, Int>()

    /**
     * Same card types as the regular tables, but selected only when withSmallWindow is true.
     * Portrait and unknown screens still fall back to columns_port in this mode.
     */
    private val columnsWitSmallWindow_8_3 = mutableMapOf<Int, Int>()
    private val columnsWithSmallWindow_16_9 = mutableMapOf<Int, Int>()
    private val columnsWithSmallWindow_4_3 = mutableMapOf<Int, Int>()

    /**
     * Optional clamp per card type, filled only by setColumnCountRangeForType. Types without an
     * entry return their calculated count unclamped.
     */
    private val columnCountRanges = mutableMapOf<Int, ColumnCountRange>()
    /**
     * Last logged column count per type, so a type is logged on its first calculation and again
     * only when its result changes.
     */
    private val mapDebugOutput = mutableMapOf<Int, Int>()

    /**
     * Kotlin runs this once, on first access to the object, so all eight tables are filled before
     * any calculation reads them.
     */
    init {
        initConfig()
    }

    /**
     * Returns the column count for type: a width-scaled standard count, replaced by a positive
     * override, then clamped to the type's range if one is set.
     */
    fun calcColumnByTypeAndContainerWidth(type: Int, containerWidth: Int): Int {
        // An unregistered type, or an override resource whose value is 0 or less, gives 0 here,
        // which later means the scaled count is used.
        val overrideColumn = columnsOverride[type]?.let{ resIdToInt(it)} ?: 0
        val columnRange = columnCountRanges[type]
        val minColumn = columnRange?.min
        val maxColumn = columnRange?.max

        val standardContainerWidth = getConfigStandardContainerWidth()
        // Example: with a standard width of 1200 px and a standard column of 4, each column is
        // worth 300 px. A 900 px container gives 3.0, so 3, and 1050 px gives 3.5, so 4, because
        // roundToInt rounds halves up. A type with no standard entry gives standardColumn 0. The
        // float division then yields Infinity, and the ratio becomes 0.
        val standardColumn = getConfigStandardColumnByType(type)

        // Scale the standard column count by the ratio of the real to the standard container width
        val ratioColumn = (containerWidth / (standardContainerWidth / standardColumn)).roundToInt()
        // A positive override wins regardless of container width, but it still passes through the
        // range clamp below.
        val calculatedColumn = if (overrideColumn > 0) overrideColumn else ratioColumn
        // ColumnCountRange always yields min ≤ max with both at least 1, so coerceIn never
        // receives an inverted range. With a range of 2..5, a result of 7 becomes 5 and 0 becomes
        // 2. Without a range, a 0 result is returned as is.
        val realColumn = columnRange?.let{ calculatedColumn.coerceIn(it.min, it.max) } ?: calculatedColumn

        // The stored value is updated before logging, so repeated calls with the same outcome for
        // a type stay silent.
        if (mapDebugOutput[type] == null || realColumn != mapDebugOutput[type]) {
            mapDebugOutput[type] = realColumn
            // Logs every intermediate value, including the raw range bounds and the chosen
            // standard width, so each step from width to final count can be traced.
            CubeLogger.d(TAG, "Column calculation info:\n" +
                    "\ttype=$type\n" +
                    "\twithSmallWindow=$withSmallWindow\n" +
                    "\toverrideColumn=$overrideColumn\n" +
                    "\tminColumn=$minColumn\n" +
                    "\tmaxColumn=$maxColumn\n" +
                    "\tstandardContainerWidth=$standardContainerWidth\n" +
                    "\tstandardColumn=$standardColumn\n" +
                    "\trealContainerWidth=$containerWidth\n" +
                    "\tratioColumn=$ratioColumn\n" +
                    "\tcalculatedColumn=$calculatedColumn\n" +
                    "\trealColumn=$realColumn")
        }
        return realColumn

    }

    /**
     * Registers or replaces the clamp for type and returns the previous range, or null if there
     * was none. The bounds may be passed in either order because ColumnCountRange sorts them. The
     * new range applies from the next calculation. The debug record is not reset, so a log entry
     * appears only if the clamped result changes.
     */
    fun setColumnCountRangeForType(type: Int, minCount: Int, maxCount: Int): ColumnCountRange? {
        return columnCountRanges.put(type, ColumnCountRange(minCount, maxCount))
    }

    /**
     * Both config getters test this before the screen type, so it decides between the small-window
     * tables and widths and the regular ones.
     */
    private val withSmallWindow: Boolean
        get() = false

    /**
     * Every resource lookup goes through the application obtained from CubeContext, fetched again
     * on each access.
     */
    private val context: Context
        get() = CubeContext.getApplication()

    /**
     * Chooses the table for the current mode and screen type, then resolves the stored resource ID
     * to an integer. It returns 0 when the type has no entry in that table.
     */
    private fun getConfigStandardColumnByType(type: Int): Int {
        val targetMap: Map<Int, Int>
        if (withSmallWindow) {
            targetMap = when (screenType) {
                ScreenType.TYPE_8_3 -> { columnsWitSmallWindow_8_3 }
                ScreenType.TYPE_16_9 -> { columnsWithSmallWindow_16_9 }
                ScreenType.TYPE_4_3 -> { columnsWithSmallWindow_4_3 }
                else -> { columns_port }
            }
        } else {
            targetMap = when (screenType) {
                ScreenType.TYPE_8_3 -> { columns_8_3 }
                ScreenType.TYPE_16_9 -> { columns_16_9 }
                ScreenType.TYPE_4_3 -> { columns_4_3 }
                else -> { columns_port }
            }
        }

        // The tables hold resource IDs, not counts, so the value is read from resources at this
        // point on each call.
        return targetMap[type]?.let{ resIdToInt(it) } ?: 0
    }

    /**
     * Standard list width in pixels for the current mode and screen type. It is returned as a
     * Float so the scaling in calcColumnByTypeAndContainerWidth runs in floating point and is not
     * cut short by integer division.
     */
    private fun getConfigStandardContainerWidth(): Float {
        return (if (withSmallWindow) {
            when (screenType) {
                ScreenType.TYPE_8_3 -> containerWidthStandardWithSmallWindow_8_3
                ScreenType.TYPE_16_9 -> containerWidthStandardWithSmallWindow_16_9
                ScreenType.TYPE_4_3 -> containerWidthStandardWithSmallWindow_4_3
                else -> containerWidthStandard_port
            }
        } else {
            when (screenType) {
                ScreenType.TYPE_8_3 -> containerWidthStandard_8_3
                ScreenType.TYPE_16_9 -> containerWidthStandard_16_9
                ScreenType.TYPE_4_3 -> containerWidthStandard_4_3
                else -> containerWidthStandard_port
            }
        }).toFloat()
    }

    /**
     * Each width getter resolves its dimension resource on every read, and nothing is cached
     * between calculations.
     */
    private val containerWidthStandard_port: Int
        get() = resIdToPx(R.dimen.home_list_width_port)

    private val containerWidthStandard_8_3: Int
        get() = resIdToPx(R.dimen.home_list_width_8_3)

    private val containerWidthStandard_4_3: Int
        get() = resIdToPx(R.dimen.home_list_width_4_3)

    private val containerWidthStandard_16_9: Int
        get() = resIdToPx(R.dimen.home_list_width_16_9)

    private val containerWidthStandardWithSmallWindow_8_3: Int
        get() = resIdToPx(R.dimen.home_with_small_window_list_width_8_3)

    private val containerWidthStandardWithSmallWindow_4_3: Int
        get() = resIdToPx(R.dimen.home_with_small_window_list_width_4_3)

    private val containerWidthStandardWithSmallWindow_16_9: Int
        get() = resIdToPx(R.dimen.home_with_small_window_list_width_16_9)

    /**
     * Resources.getInteger throws Resources.NotFoundException for an ID the application resources
     * do not contain.
     */
    private fun int(context: Context, resId: Int): Int {
        return context.resources.getInteger(resId)
    }

    /**
     * getDimensionPixelSize converts the dimension to whole pixels for the current display
     * metrics.
     */
    private fun px(context: Context, resId: Int): Int {
        return context.resources.getDimensionPixelSize(resId)
    }

    private fun resIdToPx(resId: Int): Int {
        return px(context, resId)
    }

    private fun resIdToInt(resId: Int) = int(context, resId)

    /**
     * Translates UiManager's integer code: 1, 2 and 3 select the three ratio types, and any other
     * code falls back to TYPE_PORT. It is re-evaluated on each access, so one calculation queries
     * UiManager once for the column and once for the width.
     */
    private val screenType: ScreenType
        get() = when(UiManager.getScreenType(context)) {
            1 -> ScreenType.TYPE_4_3
            2 -> ScreenType.TYPE_16_9
            3 -> ScreenType.TYPE_8_3
            else -> ScreenType.TYPE_PORT
        }

    /**
     * Registers the same 20 card types, in the same order, in all eight tables. A type left out of
     * one table gets 0 from it: no override, or a standard column of 0, which drives the scaled
     * count to 0.
     */
    private fun initConfig() {
        columnsOverride.put(2, R.integer.home_override_column_card_2)
        columnsOverride.put(3, R.integer.home_override_column_card_3)
        columnsOverride.put(5, R.integer.home_override_column_card_5)
        columnsOverride.put(6, R.integer.home_override_column_card_6)
        columnsOverride.put(7, R.integer.home_override_column_card_7)
        columnsOverride.put(9, R.integer.home_override_column_card_9)
        columnsOverride.put(10, R.integer.home_override_column_card_10)
        columnsOverride.put(14, R.integer.home_override_column_card_14)
        columnsOverride.put(15, R.integer.home_override_column_card_15)
        columnsOverride.put(16, R.integer.home_override_column_card_16)
        columnsOverride.put(17, R.integer.home_override_column_card_17)
        columnsOverride.put(18, R.integer.home_override_column_card_18)
        columnsOverride.put(22, R.integer.home_override_column_card_22)
        columnsOverride.put(100, R.integer.home_override_column_card_100)
        columnsOverride.put(101, R.integer.home_override_column_card_101)
        columnsOverride.put(102, R.integer.home_override_column_card_102)
        columnsOverride.put(23, R.integer.home_override_column_card_23)
        columnsOverride.put(24, R.integer.home_override_column_card_24)
        columnsOverride.put(25, R.integer.home_override_column_card_25)
        columnsOverride.put(26, R.integer.home_override_column_card_26)

        // Regular-mode standard column counts for the 8_3 screen type.
        columns_8_3.put(2, R.integer.home_standard_column_8_3_card_2)
        columns_8_3.put(3, R.integer.home_standard_column_8_3_card_3)
        columns_8_3.put(5, R.integer.home_standard_column_8_3_card_5)
        columns_8_3.put(6, R.integer.home_standard_column_8_3_card_6)
        columns_8_3.put(7, R.integer.home_standard_column_8_3_card_7)
        columns_8_3.put(9, R.integer.home_standard_column_8_3_card_9)
        columns_8_3.put(10, R.integer.home_standard_column_8_3_card_10)
        columns_8_3.put(14, R.integer.home_standard_column_8_3_card_14)
        columns_8_3.put(15, R.integer.home_standard_column_8_3_card_15)
        columns_8_3.put(16, R.integer.home_standard_column_8_3_card_16)
        columns_8_3.put(17, R.integer.home_standard_column_8_3_card_17)
        columns_8_3.put(18, R.integer.home_standard_column_8_3_card_18)
        columns_8_3.put(22, R.integer.home_standard_column_8_3_card_22)
        columns_8_3.put(100, R.integer.home_standard_column_8_3_card_100)
        columns_8_3.put(101, R.integer.home_standard_column_8_3_card_101)
        columns_8_3.put(102, R.integer.home_standard_column_8_3_card_102)
        columns_8_3.put(23, R.integer.home_standard_column_8_3_card_23)
        columns_8_3.put(24, R.integer.home_standard_column_8_3_card_24)
        columns_8_3.put(25, R.integer.home_standard_column_8_3_card_25)
        columns_8_3.put(26, R.integer.home_standard_column_8_3_card_26)

        // Regular-mode standard column counts for the 16_9 screen type.
        columns_16_9.put(2, R.integer.home_standard_column_16_9_card_2)
        columns_16_9.put(3, R.integer.home_standard_column_16_9_card_3)
        columns_16_9.put(5, R.integer.home_standard_column_16_9_card_5)
        columns_16_9.put(6, R.integer.home_standard_column_16_9_card_6)
        columns_16_9.put(7, R.integer.home_standard_column_16_9_card_7)
        columns_16_9.put(9, R.integer.home_standard_column_16_9_card_9)
        columns_16_9.put(10, R.integer.home_standard_column_16_9_card_10)
        columns_16_9.put(14, R.integer.home_standard_column_16_9_card_14)
        columns_16_9.put(15, R.integer.home_standard_column_16_9_card_15)
        columns_16_9.put(16, R.integer.home_standard_column_16_9_card_16)
        columns_16_9.put(17, R.integer.home_standard_column_16_9_card_17)
        columns_16_9.put(18, R.integer.home_standard_column_16_9_card_18)
        columns_16_9.put(22, R.integer.home_standard_column_16_9_card_22)
        columns_16_9.put(100, R.integer.home_standard_column_16_9_card_100)
        columns_16_9.put(101, R.integer.home_standard_column_16_9_card_101)
        columns_16_9.put(102, R.integer.home_standard_column_16_9_card_102)
        columns_16_9.put(23, R.integer.home_standard_column_16_9_card_23)
        columns_16_9.put(24, R.integer.home_standard_column_16_9_card_24)
        columns_16_9.put(25, R.integer.home_standard_column_16_9_card_25)
        columns_16_9.put(26, R.integer.home_standard_column_16_9_card_26)

        // Regular-mode standard column counts for the 4_3 screen type.
        columns_4_3.put(2, R.integer.home_standard_column_4_3_card_2)
        columns_4_3.put(3, R.integer.home_standard_column_4_3_card_3)
        columns_4_3.put(5, R.integer.home_standard_column_4_3_card_5)
        columns_4_3.put(6, R.integer.home_standard_column_4_3_card_6)
        columns_4_3.put(7, R.integer.home_standard_column_4_3_card_7)
        columns_4_3.put(9, R.integer.home_standard_column_4_3_card_9)
        columns_4_3.put(10, R.integer.home_standard_column_4_3_card_10)
        columns_4_3.put(14, R.integer.home_standard_column_4_3_card_14)
        columns_4_3.put(15, R.integer.home_standard_column_4_3_card_15)
        columns_4_3.put(16, R.integer.home_standard_column_4_3_card_16)
        columns_4_3.put(17, R.integer.home_standard_column_4_3_card_17)
        columns_4_3.put(18, R.integer.home_standard_column_4_3_card_18)
        columns_4_3.put(22, R.integer.home_standard_column_4_3_card_22)
        columns_4_3.put(100, R.integer.home_standard_column_4_3_card_100)
        columns_4_3.put(101, R.integer.home_standard_column_4_3_card_101)
        columns_4_3.put(102, R.integer.home_standard_column_4_3_card_102)
        columns_4_3.put(23, R.integer.home_standard_column_4_3_card_23)
        columns_4_3.put(24, R.integer.home_standard_column_4_3_card_24)
        columns_4_3.put(25, R.integer.home_standard_column_4_3_card_25)
        columns_4_3.put(26, R.integer.home_standard_column_4_3_card_26)

        // Portrait counts, also used for any screen code outside 1 to 3 in both modes.
        columns_port.put(2, R.integer.home_standard_column_port_card_2)
        columns_port.put(3, R.integer.home_standard_column_port_card_3)
        columns_port.put(5, R.integer.home_standard_column_port_card_5)
        columns_port.put(6, R.integer.home_standard_column_port_card_6)
        columns_port.put(7, R.integer.home_standard_column_port_card_7)
        columns_port.put(9, R.integer.home_standard_column_port_card_9)
        columns_port.put(10, R.integer.home_standard_column_port_card_10)
        columns_port.put(14, R.integer.home_standard_column_port_card_14)
        columns_port.put(15, R.integer.home_standard_column_port_card_15)
        columns_port.put(16, R.integer.home_standard_column_port_card_16)
        columns_port.put(17, R.integer.home_standard_column_port_card_17)
        columns_port.put(18, R.integer.home_standard_column_port_card_18)
        columns_port.put(22, R.integer.home_standard_column_port_card_22)
        columns_port.put(100, R.integer.home_standard_column_port_card_100)
        columns_port.put(101, R.integer.home_standard_column_port_card_101)
        columns_port.put(102, R.integer.home_standard_column_port_card_102)
        columns_port.put(23, R.integer.home_standard_column_port_card_23)
        columns_port.put(24, R.integer.home_standard_column_port_card_24)
        columns_port.put(25, R.integer.home_standard_column_port_card_25)
        columns_port.put(26, R.integer.home_standard_column_port_card_26)

        // Small-window counts for the three ratio types follow. They are read only when
        // withSmallWindow is true.
        columnsWitSmallWindow_8_3.put(2, R.integer.home_standard_with_small_window_column_8_3_card_2)
        columnsWitSmallWindow_8_3.put(3, R.integer.home_standard_with_small_window_column_8_3_card_3)
        columnsWitSmallWindow_8_3.put(5, R.integer.home_standard_with_small_window_column_8_3_card_5)
        columnsWitSmallWindow_8_3.put(6, R.integer.home_standard_with_small_window_column_8_3_card_6)
        columnsWitSmallWindow_8_3.put(7, R.integer.home_standard_with_small_window_column_8_3_card_7)
        columnsWitSmallWindow_8_3.put(9, R.integer.home_standard_with_small_window_column_8_3_card_9)
        columnsWitSmallWindow_8_3.put(10, R.integer.home_standard_with_small_window_column_8_3_card_10)
        columnsWitSmallWindow_8_3.put(14, R.integer.home_standard_with_small_window_column_8_3_card_14)
        columnsWitSmallWindow_8_3.put(15, R.integer.home_standard_with_small_window_column_8_3_card_15)
        columnsWitSmallWindow_8_3.put(16, R.integer.home_standard_with_small_window_column_8_3_card_16)
        columnsWitSmallWindow_8_3.put(17, R.integer.home_standard_with_small_window_column_8_3_card_17)
        columnsWitSmallWindow_8_3.put(18, R.integer.home_standard_with_small_window_column_8_3_card_18)
        columnsWitSmallWindow_8_3.put(22, R.integer.home_standard_with_small_window_column_8_3_card_22)
        columnsWitSmallWindow_8_3.put(100, R.integer.home_standard_with_small_window_column_8_3_card_100)
        columnsWitSmallWindow_8_3.put(101, R.integer.home_standard_with_small_window_column_8_3_card_101)
        columnsWitSmallWindow_8_3.put(102, R.integer.home_standard_with_small_window_column_8_3_card_102)
        columnsWitSmallWindow_8_3.put(23, R.integer.home_standard_with_small_window_column_8_3_card_23)
        columnsWitSmallWindow_8_3.put(24, R.integer.home_standard_with_small_window_column_8_3_card_24)
        columnsWitSmallWindow_8_3.put(25, R.integer.home_standard_with_small_window_column_8_3_card_25)
        columnsWitSmallWindow_8_3.put(26, R.integer.home_standard_with_small_window_column_8_3_card_26)

        columnsWithSmallWindow_16_9.put(2, R.integer.home_standard_with_small_window_column_16_9_card_2)
        columnsWithSmallWindow_16_9.put(3, R.integer.home_standard_with_small_window_column_16_9_card_3)
        columnsWithSmallWindow_16_9.put(5, R.integer.home_standard_with_small_window_column_16_9_card_5)
        columnsWithSmallWindow_16_9.put(6, R.integer.home_standard_with_small_window_column_16_9_card_6)
        columnsWithSmallWindow_16_9.put(7, R.integer.home_standard_with_small_window_column_16_9_card_7)
        columnsWithSmallWindow_16_9.put(9, R.integer.home_standard_with_small_window_column_16_9_card_9)
        columnsWithSmallWindow_16_9.put(10, R.integer.home_standard_with_small_window_column_16_9_card_10)
        columnsWithSmallWindow_16_9.put(14, R.integer.home_standard_with_small_window_column_16_9_card_14)
        columnsWithSmallWindow_16_9.put(15, R.integer.home_standard_with_small_window_column_16_9_card_15)
        columnsWithSmallWindow_16_9.put(16, R.integer.home_standard_with_small_window_column_16_9_card_16)
        columnsWithSmallWindow_16_9.put(17, R.integer.home_standard_with_small_window_column_16_9_card_17)
        columnsWithSmallWindow_16_9.put(18, R.integer.home_standard_with_small_window_column_16_9_card_18)
        columnsWithSmallWindow_16_9.put(22, R.integer.home_standard_with_small_window_column_16_9_card_22)
        columnsWithSmallWindow_16_9.put(100, R.integer.home_standard_with_small_window_column_16_9_card_100)
        columnsWithSmallWindow_16_9.put(101, R.integer.home_standard_with_small_window_column_16_9_card_101)
        columnsWithSmallWindow_16_9.put(102, R.integer.home_standard_with_small_window_column_16_9_card_102)
        columnsWithSmallWindow_16_9.put(23, R.integer.home_standard_with_small_window_column_16_9_card_23)
        columnsWithSmallWindow_16_9.put(24, R.integer.home_standard_with_small_window_column_16_9_card_24)
        columnsWithSmallWindow_16_9.put(25, R.integer.home_standard_with_small_window_column_16_9_card_25)
        columnsWithSmallWindow_16_9.put(26, R.integer.home_standard_with_small_window_column_16_9_card_26)

        columnsWithSmallWindow_4_3.put(2, R.integer.home_standard_with_small_window_column_4_3_card_2)
        columnsWithSmallWindow_4_3.put(3, R.integer.home_standard_with_small_window_column_4_3_card_3)
        columnsWithSmallWindow_4_3.put(5, R.integer.home_standard_with_small_window_column_4_3_card_5)
        columnsWithSmallWindow_4_3.put(6, R.integer.home_standard_with_small_window_column_4_3_card_6)
        columnsWithSmallWindow_4_3.put(7, R.integer.home_standard_with_small_window_column_4_3_card_7)
        columnsWithSmallWindow_4_3.put(9, R.integer.home_standard_with_small_window_column_4_3_card_9)
        columnsWithSmallWindow_4_3.put(10, R.integer.home_standard_with_small_window_column_4_3_card_10)
        columnsWithSmallWindow_4_3.put(14, R.integer.home_standard_with_small_window_column_4_3_card_14)
        columnsWithSmallWindow_4_3.put(15, R.integer.home_standard_with_small_window_column_4_3_card_15)
        columnsWithSmallWindow_4_3.put(16, R.integer.home_standard_with_small_window_column_4_3_card_16)
        columnsWithSmallWindow_4_3.put(17, R.integer.home_standard_with_small_window_column_4_3_card_17)
        columnsWithSmallWindow_4_3.put(18, R.integer.home_standard_with_small_window_column_4_3_card_18)
        columnsWithSmallWindow_4_3.put(22, R.integer.home_standard_with_small_window_column_4_3_card_22)
        columnsWithSmallWindow_4_3.put(100, R.integer.home_standard_with_small_window_column_4_3_card_100)
        columnsWithSmallWindow_4_3.put(101, R.integer.home_standard_with_small_window_column_4_3_card_101)
        columnsWithSmallWindow_4_3.put(102, R.integer.home_standard_with_small_window_column_4_3_card_102)
        columnsWithSmallWindow_4_3.put(23, R.integer.home_standard_with_small_window_column_4_3_card_23)
        columnsWithSmallWindow_4_3.put(24, R.integer.home_standard_with_small_window_column_4_3_card_24)
        columnsWithSmallWindow_4_3.put(25, R.integer.home_standard_with_small_window_column_4_3_card_25)
        columnsWithSmallWindow_4_3.put(26, R.integer.home_standard_with_small_window_column_4_3_card_26)
    }

    /**
     * Keeps the bounds exactly as given. The getters sort them and raise each to at least 1, so
     * (5, 2) clamps to 2..5 and (0, -3) to 1..1. Data-class equality compares the raw pair, so (2,
     * 5) and (5, 2) are unequal even though they clamp alike.
     */
    data class ColumnCountRange(private val minCount: Int, private val maxCount: Int) {
        val min: Int
            get() {
                return min(minCount, maxCount).coerceAtLeast(1)
            }

        val max: Int
            get() {
                return max(minCount, maxCount).coerceAtLeast(1)
            }
    }


    /**
     * TYPE_PORT doubles as the fallback for unrecognized screen codes in screenType.
     */
    enum class ScreenType {
        TYPE_8_3, TYPE_16_9, TYPE_4_3, TYPE_PORT
    }
}
