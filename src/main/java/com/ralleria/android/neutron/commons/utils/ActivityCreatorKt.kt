/*
 * Builds explicit intents for an ActivityCreator's activityClass. A Parcelable argument goes into
 * a Bundle of its own under one key, and that bundle is added as an extra under another key; the
 * Unit form adds no extras.
 */
@file:JvmName("ActivityCreatorKt")

package com.ralleria.android.neutron.commons.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

/**
 * These keys must match the ones read by ActivityCreator.argument.
 */
private const val ACTIVITY_CREATOR_ARGUMENT_BUNDLE = "argument_bundle"
private const val ACTIVITY_CREATOR_ARGUMENT = "argument"

fun <T : Parcelable> ActivityCreator<T>.createIntent(context: Context, argument: T): Intent =
    Intent(context, activityClass.java).putExtra(
        ACTIVITY_CREATOR_ARGUMENT_BUNDLE,
        Bundle().apply { putParcelable(ACTIVITY_CREATOR_ARGUMENT, argument) }
    )

/**
 * No argument bundle is set, so reading argument from the started activity throws.
 */
fun ActivityCreator<Unit>.createIntent(context: Context): Intent = Intent(context, activityClass.java)
