package com.sybenia.shared.android.ktx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

val FragmentManager.stateNotSaved: Boolean
    get() = !this.isStateSaved

/**
 * When doing replace we should avoid to do it when the state is already saved
 */
fun FragmentManager.replaceFragment(id: Int, fragment: Fragment) {
    // Committing after state is saved throws IllegalStateException, so the replace is silently
    // skipped.
    if (stateNotSaved) {
        this.beginTransaction().replace(id, fragment).commit()
    }
}
