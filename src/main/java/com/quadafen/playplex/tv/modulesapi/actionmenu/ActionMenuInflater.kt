/*
 * Inflates an action menu into the given container from an ActionMenuViewModel, with a
 * LifecycleOwner supplied alongside.
 */
package com.quadafen.playplex.tv.modulesapi.actionmenu

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

interface ActionMenuInflater {

    fun inflate(container: ViewGroup,
                lifecycleOwner: LifecycleOwner,
                viewModel: ActionMenuViewModel)
}
