/*
 * Three start screens, each carrying no data beyond its name and declaration order.
 */
package com.ralleria.android.neutron.account.internal

/**
 * The screen AccountActivity opens first. It travels by name in AccountActivityArgument.
 */
enum class EntryAccountFragment {
    SIGN_IN,
    SIGN_UP,
    ACCOUNT_DETAILS
}
