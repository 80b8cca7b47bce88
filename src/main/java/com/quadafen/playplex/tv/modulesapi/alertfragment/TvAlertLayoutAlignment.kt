/*
 * Lists how an alert's title can be placed.
 */
package com.quadafen.playplex.tv.modulesapi.alertfragment

/**
 * How the title of an alert is placed.
 */
enum class TvAlertLayoutAlignment {
    CENTER_TITLE,
    START_TITLE
}
