package com.brimelia.grossesse.android.extensions

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.Calendar
import java.util.Date

/**
 * Hides the soft keyboard shown for [view]'s window. A null view does nothing.
 */
fun Context.closeKeyboard(view: View?) {
    view ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.openBrowser(uri: Uri) {
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

/**
 * Opens a mail app with the recipient and subject filled in.
 */
fun Context.sendMail(email: String, subject: String) {
    startActivity(
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
    )
}

/**
 * Date picker opened on [selectedDate] (today if null), bounded by [minDate] and [maxDate] when
 * given. The picked day is returned at midnight, device time zone.
 */
fun Context.showDatePickerWithLimit(
    maxDate: Date?,
    minDate: Date? = null,
    selectedDate: Date? = null,
    onDateSelected: (Date) -> Unit
) {
    val calendar = Calendar.getInstance().apply { time = selectedDate ?: Date() }
    DatePickerDialog(
        this,
        { _, year, month, dayOfMonth ->
            onDateSelected(Calendar.getInstance().apply { clear(); set(year, month, dayOfMonth) }.time)
        },
        calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
    ).apply {
        minDate?.let { datePicker.minDate = it.time }
        maxDate?.let { datePicker.maxDate = it.time }
    }.show()
}

/**
 * Date picker without limits, opened on [baseDate] (today if null).
 */
fun showDatePicker(context: Context, baseDate: Date?, onDateSelected: (Date) -> Unit) =
    context.showDatePickerWithLimit(null, null, baseDate, onDateSelected)

/**
 * Date picker, then time picker, opened on [baseDate] (now if null). Returns the picked date and time.
 */
fun showDateTimePicker(context: Context, baseDate: Date?, onDateSelected: (Date) -> Unit) {
    val base = Calendar.getInstance().apply { time = baseDate ?: Date() }
    showDatePicker(context, baseDate) { date ->
        TimePickerDialog(
            context,
            { _, hourOfDay, minute ->
                onDateSelected(Calendar.getInstance().apply {
                    time = date
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                }.time)
            },
            base[Calendar.HOUR_OF_DAY], base[Calendar.MINUTE], DateFormat.is24HourFormat(context)
        ).show()
    }
}
