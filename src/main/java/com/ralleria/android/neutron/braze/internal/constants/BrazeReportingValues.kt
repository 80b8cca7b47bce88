/*
 * Holds the fixed property keys and event names used when reporting to Braze, so every caller
 * shares one spelling of each string.
 */
package com.ralleria.android.neutron.braze.internal.constants

internal object BrazeReportingValues {

    /**
     * Property keys use upper camel case, while the event names below use lower camel case, so
     * values from the two groups are not interchangeable.
     */
    object Properties {
        const val SKU = "SKU"
        const val CONTAINER_TYPE = "ContainerType"
        const val CONTAINER_FRANCHISE = "ContainerFranchise"
        const val CONTENT_TITLE = "ContentTitle"
        const val CONTENT_FRANCHISE = "ContentFranchise"
        const val CONTENT_SEASON_NUMBER = "ContentSeasonNumber"
        const val CONTENT_EPISODE_NUMBER = "ContentEpisodeNumber"
        const val CONTENT_TYPE = "ContentType"
    }

    object EventName {
        const val HOME_SCREEN_VIEW = "homeScreenView"
        const val CONTAINER_VIEW = "containerView"
        const val CONTENT_VIEW = "contentView"
        const val BEGAN_ACCOUNT_CREATION = "beganAccountCreation"
        const val BEGAN_D2C_FLOW = "beganD2CFlow"
        const val COMPLETED_ACCOUNT_CREATION = "completedAccountCreation"
    }
}
