/*
 * A closed set of three values. Any code that switches on it must handle each one.
 */
package com.ralleria.android.neutron.core.splash.migration

/**
 * How a flavor carries the sign-in data of an older app version over to the auth suite.
 */
enum class MigrateAccountStrategy {
    NO_ACCOUNTS_MIGRATION,
    OG_ACCOUNTS_MIGRATION,
    NOGGIN_PLUS_US_ACCOUNTS_MIGRATION
}
