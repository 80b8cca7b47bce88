/*
 * Child components call the request methods, and the holding screen observes the matching
 * LiveData. Its Unit values carry no data, only the event.
 */
package com.sybenia.playplex.tv.modulesapi.uievents

import androidx.lifecycle.LiveData

/**
 * Lets nested components talk to the screen that holds them: they ask it to take focus back, or
 * to close.
 */
interface ParentComponentViewModel {
    val focusRequests: LiveData<Unit>
    val closeRequests: LiveData<Unit>

    fun requestFocus()

    fun requestClose()
}
