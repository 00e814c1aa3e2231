/*
 * Builds DatePickerDialog instances from a starting date, an optional fixed date string and
 * optional bounds, and offers static helpers that adjust a dialog the caller already has.
 * createDialog picks the opening year, month and day, the theme and the first-of-month rule, then
 * applies the bounds. createDialogFromString turns a dash-separated string into createDialog's
 * arguments.
 */
package app.ui.dialog

import android.app.AlertDialog.THEME_HOLO_LIGHT
import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import com.priratec.util.DateUtil
import com.priratec.util.LogUtils
import com.priratec.util.StringUtil

import java.util.Calendar
import java.util.Locale

class DatePickerFactory(
    val context: Context,
    val callback: DatePickerDialog.OnDateSetListener,
    val maxDate: Long? = null,
    val minDate: Long? = null,
    val curDate: String? = null,
    val dayOne: Boolean? = false

) {
    var currentDialog: DatePickerDialog? = null

    companion object {
        /**
         * Searches depth-first in child order and returns the first DatePicker found, or null when
         * the group is null or holds none.
         */
        private fun findDatePicker(viewGroup: ViewGroup?): DatePicker? {
            viewGroup?.let {
                for (i in 0 until it.childCount) {
                    val child = it.getChildAt(i)
                    if (child is DatePicker) {
                        return child
                    }
                    if (child is ViewGroup) {
                        val result = findDatePicker(child)
                        if (result != null) {
                            return result
                        }
                    }
                }
            }
            return null
        }

        /**
         * Expects the dialog to have a window, since it is force-unwrapped; hides the third child
         * of the first child of the picker's first child, and does nothing if no picker is found.
         */
        fun hideCalendarView(dialog: DatePickerDialog) {
            val datePicker = findDatePicker(dialog.window!!.decorView as ViewGroup)
            datePicker?.let {
                val spinnerContainer = it.getChildAt(0) as ViewGroup
                val spinnerGroup = spinnerContainer.getChildAt(0) as ViewGroup
                val calendarViewView = spinnerGroup.getChildAt(2)
                calendarViewView.visibility = View.GONE
            }
        }

        /**
         * Parses dateString as yyyy-MM-dd in the default locale and sets the picker's upper bound
         * to that day's start in milliseconds. A parse error is logged and leaves the bound
         * unchanged. The same dialog is returned either way, for chaining.
         */
        fun applyMaxDate(dialog: DatePickerDialog, dateString: String): DatePickerDialog {
            try {
                val sdf = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = sdf.parse(dateString)
                if (date != null) {
                    dialog.datePicker.maxDate = date.time
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
            return dialog
        }

        /**
         * Works like applyMaxDate but sets the lower bound.
         */
        fun applyMinDate(dialog: DatePickerDialog, dateString: String): DatePickerDialog {
            try {
                val sdf = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = sdf.parse(dateString)
                if (date != null) {
                    dialog.datePicker.minDate = date.time
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
            return dialog
        }

    }

    /**
     * Captured once at construction, so createDialog's default year, month and day are that
     * moment's date, not the date of the call.
     */
    private val calendar = Calendar.getInstance()

    fun createDialog(
        year: Int = calendar.get(Calendar.YEAR),
        month: Int = calendar.get(Calendar.MONTH),
        day: Int = calendar.get(Calendar.DAY_OF_MONTH)
    ): DatePickerDialog {
        // A non-empty curDate overrides the year, month and day arguments.
        if (!StringUtil.isEmpty(curDate)) {
            val millis = DateUtil.getMillisecondsByFormat(curDate, DateUtil.dateFormatYMD)
            val curYear = DateUtil.stampToDate(millis.toString(), "yyyy").toString().toInt()
            // Calendar months are 0-based, so a formatted month of 12 becomes 11.
            val curMonth = DateUtil.stampToDate(millis.toString(), "MM").toString().toInt() - 1
            val curDay = DateUtil.stampToDate(millis.toString(), "dd").toString().toInt()
            // With dayOne, the dialog uses the holo light theme and opens on day 1; otherwise the
            // default-theme constructor gets the given day.
            if (dayOne == true) {
                return DatePickerDialog(context, THEME_HOLO_LIGHT, callback, curYear, curMonth, 1).apply {
                    // Each of the four branches applies a bound only when it is given.
                    if (maxDate != null) {
                        datePicker.maxDate = maxDate
                    }
                    if (minDate != null) {
                        datePicker.minDate = minDate
                    }
                }
            } else {
                return DatePickerDialog(context, callback, curYear, curMonth, curDay).apply {
                    if (maxDate != null) {
                        datePicker.maxDate = maxDate
                    }
                    if (minDate != null) {
                        datePicker.minDate = minDate
                    }
                }
            }
        } else {
            if (dayOne == true) {
                return DatePickerDialog(context, THEME_HOLO_LIGHT, callback, year, month, 1).apply {
                    if (maxDate != null) {
                        datePicker.maxDate = maxDate
                    }
                    if (minDate != null) {
                        datePicker.minDate = minDate
                    }
                }
            } else {
                return DatePickerDialog(context, callback, year, month, day).apply {
                    if (maxDate != null) {
                        datePicker.maxDate = maxDate
                    }
                    if (minDate != null) {
                        datePicker.minDate = minDate
                    }
                }
            }

        }

    }

    fun createDialogFromString(dateString: String): DatePickerDialog {
        return try {
            // Keeps only integer pieces, so 10-12-5 opens at year 10, month index 11, day 5. A
            // piece like x is dropped, and with two parts left the default date is used.
            val parts = dateString.split("-").filter { it.toIntOrNull() != null }.map { it.toInt() }
            if (parts.size == 3) {
                createDialog(
                    parts[0],    // year
                    parts[1] - 1,// month (0-based)
                    parts[2]     // day
                )
            } else {
                createDialog()
            }
        } catch (e: Exception) {
            // On any exception, retries with the default date.
            createDialog()
        }
    }
}
