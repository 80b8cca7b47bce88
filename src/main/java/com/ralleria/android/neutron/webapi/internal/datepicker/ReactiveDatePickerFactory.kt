/*
 * Builds a dialog around an inflated DatePicker and reports the chosen date as an ISO local date
 * string (year-month-day) through a SingleSubject. create makes the subject, builds the dialog,
 * and passes both, with the activity, to ReactiveDialogWrapperImpl. The config's initial, min and
 * max strings are parsed first. If a string is missing or can't be parsed, the initial date
 * becomes today and a bound is simply left off. Set emits the picked date, while Cancel or
 * dismissing emits an empty string.
 */
package com.ralleria.android.neutron.webapi.internal.datepicker

import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.webapi.R
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.dialog.ReactiveDialogWrapper
import com.ralleria.android.neutron.webapi.internal.dialog.ReactiveDialogWrapperImpl
import io.reactivex.subjects.SingleSubject
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import javax.inject.Inject

@WebApiScope
class ReactiveDatePickerFactory @Inject constructor(
    private val activity: FragmentActivity,
) {

    /**
     * Used for both directions: it parses the config strings and formats the emitted result, so
     * input and output share one pattern.
     */
    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * All fields are null, so the picker opens on today with no min or max bound.
     */
    val defaultConfig = DatePickerConfig(null, null, null)

    fun create(config: DatePickerConfig): ReactiveDialogWrapper<String> {
        val resultEmitter = SingleSubject.create<String>()
        val datePicker = createDatePicker(config, resultEmitter)
        return ReactiveDialogWrapperImpl(datePicker, resultEmitter, activity)
    }

    private fun createDatePicker(
        config: DatePickerConfig,
        resultEmitter: SingleSubject<String>,
    ): AlertDialog {
        // A null or unparseable initial value falls back to today's date.
        val initialDate: LocalDate = config.initial.toLocalDate() ?: LocalDate.now()
        val minDate: LocalDate? = config.min.toLocalDate()
        val maxDate: LocalDate? = config.max.toLocalDate()

        val datePicker =
            View.inflate(activity, R.layout.date_picker, null) as DatePicker
        // Seeded with the initial date so that pressing Set without touching the picker still
        // emits that date. The change listener overwrites it on every change.
        var selectedDate: LocalDate? = initialDate
        configureDatePicker(
            datePicker,
            initialDate,
            maxDate,
            minDate
        ) { selectedDate = it }

        return AlertDialog.Builder(activity)
            .setTitle(Text.of(R.string.web_api_date_picker_title).get(activity.resources))
            .setView(datePicker)
            .setPositiveButton(
                Text.of(R.string.web_api_date_picker_set).get(activity.resources)
            ) { _, _ ->
                resultEmitter.onSuccess(
                    selectedDate?.format(formatter) ?: ""
                )
            }
            .setNegativeButton(
                Text.of(R.string.web_api_date_picker_cancel).get(activity.resources)
            ) { _, _ ->
                resultEmitter.onSuccess("")
            }
            .setOnCancelListener {
                // Back-press or an outside tap emits an empty string, just as Cancel does, so the
                // subscriber isn't left waiting.
                resultEmitter.onSuccess("")
            }
            .create()
    }

    private fun configureDatePicker(
        datePicker: DatePicker,
        initialDate: LocalDate?,
        maxDate: LocalDate?,
        minDate: LocalDate?,
        onDateChanged: (LocalDate) -> Unit,
    ): LocalDate? {
        val selectedDate: LocalDate? = null
        // DatePicker months are zero-based
        datePicker.init(
            initialDate?.year ?: UNKNOWN_DATE_ARG,
            (initialDate?.monthValue?.minus(1)) ?: UNKNOWN_DATE_ARG,
            initialDate?.dayOfMonth ?: UNKNOWN_DATE_ARG,
        ) { _, year, month, dayOfMonth ->
            onDateChanged(LocalDate.of(year, month + 1, dayOfMonth))
        }
        // Bounds are applied as epoch millis at the start of day in the system default zone.
        maxDate?.let { datePicker.maxDate = it.toEpochMilli() }
        minDate?.let { datePicker.minDate = it.toEpochMilli() }
        return selectedDate
    }

    /**
     * Any parse failure, including for null input, is caught and turned into null instead of
     * throwing.
     */
    private fun String?.toLocalDate(): LocalDate? =
        runCatching { LocalDate.parse(this ?: "", formatter) }.getOrNull()

    private fun LocalDate.toEpochMilli() =
        atStartOfDay(ZoneOffset.systemDefault()).toInstant().toEpochMilli()
}

// Passed to DatePicker.init for a part of the initial date that isn't known.
private const val UNKNOWN_DATE_ARG = 0
