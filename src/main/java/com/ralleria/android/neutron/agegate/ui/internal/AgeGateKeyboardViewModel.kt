/*
 * Builds a year from keypad digits. Each digit, backspace or clear rewrites yearText, and the
 * currentYear setter then asks ageGateManager whether getYear() is valid and sets
 * submitButtonEnabled from the answer. ageGateManager must be assigned before the first key,
 * backspace or clear call.
 */
package com.ralleria.android.neutron.agegate.ui.internal

import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateResultReceiver

class AgeGateKeyboardViewModel : ViewModel() {
    lateinit var ageGateManager: AgeGateResultReceiver

    val submitButtonEnabled: NonNullMutableLiveData<Boolean> = mutableLiveData(false)
    val yearText: NonNullMutableLiveData<String> = mutableLiveData("")
    private var currentYear: String
        get() = yearText.value
        set(value) {
            yearText.value = value
            updateSubmitButtonState()
        }

    fun onKeyPressed(number: Int) {
        // A year may not start with 0 and has at most four digits
        val zeroAsLeadingNumber = currentYear.isEmpty() && number == 0
        if (!zeroAsLeadingNumber && currentYear.length < 4) {
            currentYear += number
        }
    }

    fun onBackspacePressed() {
        if (currentYear.isNotEmpty()) {
            currentYear = currentYear.substring(0, currentYear.length - 1)
        }
    }

    fun clear() {
        currentYear = ""
    }

    /**
     * An empty year has nothing to parse and is reported as 0. For example, the keys 1, 9, 9, 0
     * give 1990.
     */
    fun getYear() =
        currentYear.toIntOrNull() ?: 0

    private fun updateSubmitButtonState() {
        submitButtonEnabled.value = ageGateManager.isYearValid(getYear())
    }
}
