/*
 * Holds the tag that identifies the reset-password information dialog on the dialog event bus.
 */
@file:JvmName("ResetPasswordViewModelKt")

package com.ralleria.android.neutron.account.internal.resetpassword

internal const val INFORMATION_DIALOG_TAG = "ResetPasswordInformation"
