/*
 * Creates an ActionMenuViewModel through overloads, one for a FragmentActivity and one for a
 * Fragment.
 */
package com.quadafen.playplex.tv.modulesapi.actionmenu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface ActionMenuViewModelFactory {

    fun create(activity: FragmentActivity): ActionMenuViewModel

    fun create(fragment: Fragment): ActionMenuViewModel

}
