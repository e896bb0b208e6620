/*
 * Offers a year/month/day picker that only allows dates from tomorrow onward. One shared Calendar
 * is reused as a scratch value: by `init` for the limits, by `getDayCountOfMonth` for month
 * lengths, and by `getDate` for the result. Year and month listeners narrow the month and day
 * ranges. OK reports the chosen day's last millisecond, and Cancel reports null.
 */
package com.bytedance.auto.lite20.uishell.ui.widget.timepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.databinding.UishellTimePickerBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before `init`, so the pickers already exist when the init block configures them.
     */
    private val binding = UishellTimePickerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // 默认选择的月份
    private val minMonth: Int

    // 默认选择的日
    private val minDay: Int

    //  初始化calendar
    private val calendar = Calendar.getInstance()

    /**
     * Its pattern becomes yyyy-MM-dd in `init`. `setInitValue` parses with it and `getDate`
     * formats with it, so both use the same text form.
     */
    private val sdf = SimpleDateFormat.getDateInstance() as SimpleDateFormat

    /**
     * calendar starts at today. The year range begins at tomorrow's year, the earliest selectable
     * date is tomorrow, and the day picker opens two days ahead: on the 10th, minDay is 11 and the
     * initial day is 12.
     */
    init {
        // 最大可选未来50年的日期
        val maxYear: Int
        context.resources.obtainAttributes(attrs, R.styleable.uishell_data_picker_view).apply {
            // Default of 50: if tomorrow falls in year Y, years Y to Y+50 are offered.
            maxYear = getInt(R.styleable.uishell_data_picker_view_maxYear, DEFAULT_MAX_YEAR)
            recycle()
        }
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        initYear(maxYear)
        // Calendar.MONTH counts from 0, so a March tomorrow gives 2 + 1 = 3.
        minMonth = calendar.get(Calendar.MONTH) + 1
        minDay = calendar.get(Calendar.DAY_OF_MONTH)

        sdf.applyPattern(DEFAULT_DATE_PATTERN)
        calendar.add(Calendar.DAY_OF_MONTH, 1)

        initMonth()
        initDay()
        initListener()
    }

    private val yearPicker: NumberPickerEx get() = binding.timepickerYear
    private val monthPicker: NumberPickerEx get() = binding.timepickerMonth
    private val dayPicker: NumberPickerEx get() = binding.timepickerDay
    private val timerCancel: TextView get() = binding.timepickerCancel
    private val timerOk: TextView get() = binding.timepickerOk

    private fun initYear(maxYear: Int) = yearPicker.apply {
        formatter = Formatter { value -> yearPicker.resources.getString(R.string.uishell_year_formater, value) }
        minValue = calendar.get(Calendar.YEAR)
        maxValue = minValue + maxYear
        value = calendar.get(Calendar.YEAR)
        wrapSelectorWheel = false
    }

    private fun initMonth() = monthPicker.apply {
        formatter = Formatter { value -> monthPicker.resources.getString(R.string.uishell_month_formater, value) }
        maxValue = 12
        // Runs after `initYear`, so the year picker's value and minimum are already set. The year
        // equals the minimum here, so the earliest month becomes `minMonth`.
        updateMonth(yearPicker.value)
        value = minMonth
    }

    private fun initDay() = dayPicker.apply {
        formatter = Formatter { value -> dayPicker.resources.getString(R.string.uishell_day_formater, value) }
        minValue = 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // `updateDay` reads the year and month pickers, so it must run after `initYear` and
        // `initMonth`.
        updateDay(day)
        value = day
    }

    private fun initListener() {
        // The month limit is updated before the day limit, because `updateDay` reads
        // `monthPicker.value` under the new minimum.
        yearPicker.setOnValueChangedListener { _, _, _ ->
            updateMonth(yearPicker.value)
            updateDay()
        }
        monthPicker.setOnValueChangedListener { _, _, _ ->
            updateDay()
        }
        timerOk.setOnClickListener { selectListener?.invoke(getDate()) }
        timerCancel.setOnClickListener { selectListener?.invoke(null) }
    }

    /**
     * Only the first year is cut short, starting at tomorrow's month. Every other year allows
     * months 1 to 12.
     */
    private fun updateMonth(year: Int) {
        monthPicker.minValue = if (year == yearPicker.minValue) {
            minMonth
        } else {
            1
        }
    }

    /**
     * The Calendar is lenient by default, so setting a day past the month's end would roll into
     * the next month and return that month's length. The default day of 1 avoids this.
     */
    private fun updateDay(day: Int = 1) {
        dayPicker.minValue = if (yearPicker.value == yearPicker.minValue &&
            monthPicker.value == minMonth
        ) {
            minDay
        } else {
            1
        }
        // The month picker is 1-based and Calendar is 0-based, hence the minus one.
        dayPicker.maxValue = getDayCountOfMonth(yearPicker.value, monthPicker.value - 1, day)
    }

    /**
     * Returns the formatted yyyy-MM-dd text with the epoch millis of 23:59:59.999 on the chosen
     * day. Every field is set, so leftovers in the shared calendar do not leak in.
     */
    private fun getDate(): Pair<String, Long> {
        calendar.apply {
            set(Calendar.YEAR, yearPicker.value)
            set(Calendar.MONTH, monthPicker.value - 1)
            set(Calendar.DAY_OF_MONTH, dayPicker.value)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        val time = calendar.time
        return sdf.format(time) to time.time
    }

    private fun getDayCountOfMonth(year: Int, month: Int, day: Int): Int {
        // Overwrites the shared calendar, so after any day-range update it no longer holds today's
        // date.
        calendar.let {
            it.set(Calendar.YEAR, year)
            it.set(Calendar.MONTH, month)
            it.set(Calendar.DAY_OF_MONTH, day)
            return it.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
    }

    fun setInitValue(date: String) {
        try {
            // An unparsable string throws `ParseException`, which is caught below. A null result
            // leaves the pickers unchanged.
            sdf.parse(date)?.let {
                calendar.time = it
                yearPicker.value = calendar.get(Calendar.YEAR)
                // The year, then the month limits, then the day limits are set before each value,
                // so each value is checked against bounds for the right year and month.
                updateMonth(yearPicker.value)
                monthPicker.value = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                updateDay(day)
                dayPicker.value = day
                // Recomputes the day range with day 1, after the value is placed.
                updateDay()
            }
        } catch (e: ParseException) {
            // On a parse failure, the pickers keep their current values.
            CubeNpth.reportCustomException(
                ExceptionPriority.p2,
                ExceptionBusinessType.Base,
                "setInitValue",
                "parse exception",
                e
            )
            CubeLogger.d(TAG, "parse exception:${e.message}")
        }
    }

    /**
     * Receives the date pair from OK, or null from Cancel.
     */
    private var selectListener: ((Pair<String, Long>?) -> Unit)? = null

    fun setSelectListener(listener: (Pair<String, Long>?) -> Unit) {
        selectListener = listener
    }

    companion object {
        private const val DEFAULT_DATE_PATTERN = "yyyy-MM-dd"
        private const val DEFAULT_MAX_YEAR = 50
        private const val TAG = "DatePicker"
    }
}
