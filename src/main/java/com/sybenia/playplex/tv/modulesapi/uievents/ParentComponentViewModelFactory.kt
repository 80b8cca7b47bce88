/*
 * Creates a ParentComponentViewModel from the Fragment passed to create.
 */
package com.sybenia.playplex.tv.modulesapi.uievents

import androidx.fragment.app.Fragment

interface ParentComponentViewModelFactory {
    fun create(fragment: Fragment): ParentComponentViewModel
}
