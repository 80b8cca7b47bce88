/*
 * Builds a KeyboardViewModel bound to the given FragmentActivity.
 */
package com.quadafen.playplex.tv.modulesapi.keyboard

import androidx.fragment.app.FragmentActivity

interface KeyboardViewModelFactory {
    fun create(activity: FragmentActivity): KeyboardViewModel
}
