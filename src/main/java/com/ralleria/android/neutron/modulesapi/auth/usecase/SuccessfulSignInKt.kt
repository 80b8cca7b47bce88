/*
 * Writes a SuccessfulSignIn into an Intent extra and reads it back under the same key.
 */
@file:JvmName("SuccessfulSignInKt")

package com.ralleria.android.neutron.modulesapi.auth.usecase

import android.content.Intent

const val EXTRA_AUTH_RESULT = "EXTRA_AUTH_RESULT"

fun Intent.putSuccessfulSignIn(result: SuccessfulSignIn): Intent = putExtra(EXTRA_AUTH_RESULT, result)

/**
 * Throws a NullPointerException if the extra was never put on this Intent.
 */
fun Intent.getSuccessfulSignIn(): SuccessfulSignIn = getParcelableExtra<SuccessfulSignIn>(EXTRA_AUTH_RESULT)!!
