/*
 * Holds the question and the typed answer as LiveData the screen binds to, and reports the outcome
 * through two one-shot events. A question is drawn in init, so observers never see the 0 start
 * values.
 */
package com.ralleria.android.neutron.parentgate.internal

import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import kotlin.random.Random

/**
 * The parent gate asks a multiplication a young child cannot answer ("what is 7 times 8?"). The
 * right product completes the gate; a wrong one clears the answer and asks a new question. Back
 * cancels the gate.
 */
class ParentGateViewModel(private val random: Random) : ViewModel() {

    constructor() : this(Random.Default)

    val firstFactor: NonNullMutableLiveData<Int> = mutableLiveData(0)
    val secondFactor: NonNullMutableLiveData<Int> = mutableLiveData(0)
    val answer: NonNullMutableLiveData<String> = mutableLiveData("")

    val parentGateComplete = SingleLiveEvent<Void>()
    val parentGateCanceled = SingleLiveEvent<Void>()

    init {
        askNewQuestion()
    }

    fun onSubmitPressed() {
        // Spaces around the typed number are ignored (" 56 " counts as 56). Text that isn't a
        // number gives null, which never equals the product, so it counts as wrong.
        if (answer.value.trim().toIntOrNull() == firstFactor.value * secondFactor.value) {
            parentGateComplete.call()
        } else {
            askNewQuestion()
        }
    }

    fun onBackPressed() {
        parentGateCanceled.call()
    }

    private fun askNewQuestion() {
        // nextInt's upper bound is exclusive, so each factor is 3 to 9 and the product is 9 to 81.
        firstFactor.value = random.nextInt(MIN_FACTOR, MAX_FACTOR + 1)
        secondFactor.value = random.nextInt(MIN_FACTOR, MAX_FACTOR + 1)
        answer.value = ""
    }

    private companion object {
        const val MIN_FACTOR = 3
        const val MAX_FACTOR = 9
    }
}
