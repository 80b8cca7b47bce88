@file:JvmName("ParentIntentNavigationControllerKt")

package com.ralleria.android.neutron.commons.navigation

import android.content.Intent

/**
 * Must match the key read in ParentIntentNavigationController.onBackPressed.
 */
private const val ARG_PARENT_INTENT = "ParentIntentNavigationController.PARENT_INTENT"

/**
 * Returns this same intent, so calls can be chained.
 */
fun Intent.putParentIntent(parentIntent: Intent): Intent = this.putExtra(ARG_PARENT_INTENT, parentIntent)

// Stores the parent intent and starts this intent in a new, cleared task.
fun Intent.clearStack(parentIntent: Intent): Intent = this
    .putParentIntent(parentIntent)
    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
