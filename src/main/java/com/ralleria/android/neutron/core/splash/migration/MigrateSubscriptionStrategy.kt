/*
 * A closed set of three values, chosen per flavor alongside MigrateAccountStrategy, which covers
 * account data.
 */
package com.ralleria.android.neutron.core.splash.migration

/**
 * How a flavor carries the store subscriptions of an older app version over to the auth suite.
 */
enum class MigrateSubscriptionStrategy {
    DO_NOT_MIGRATE_SUBSCRIPTION,
    PLAY_OR_AMAZON_STORE_SUBSCRIPTION_MIGRATION,
    NOGGIN_PLUS_US_SUBSCRIPTION_MIGRATION
}
