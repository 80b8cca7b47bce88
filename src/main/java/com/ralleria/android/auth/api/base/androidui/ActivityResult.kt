package com.ralleria.android.auth.api.base.androidui

import android.content.Intent

/**
 * The arguments of an onActivityResult call, handed to the SDK as one value.
 */
data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
