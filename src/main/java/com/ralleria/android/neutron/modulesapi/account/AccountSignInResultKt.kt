/*
 * Writes and reads an AccountSignInResult as an Intent extra under one private key.
 */
@file:JvmName("AccountSignInResultKt")

package com.ralleria.android.neutron.modulesapi.account

import android.content.Intent

private const val EXTRA_ACCOUNT_SIGN_RESULT = "EXTRA_ACCOUNT_SIGN_RESULT"

fun Intent.put(result: AccountSignInResult): Intent =
    putExtra(EXTRA_ACCOUNT_SIGN_RESULT, result)

/**
 * The !! throws when the extra is missing, so read only intents filled by put.
 */
fun Intent.get() =
    getParcelableExtra<AccountSignInResult>(EXTRA_ACCOUNT_SIGN_RESULT)!!
