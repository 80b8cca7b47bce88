/*
 * Looks up a season by number in a possibly null list, returning the default when the list is null
 * or has no match.
 */
@file:JvmName("SeasonListKt")

package com.quadafen.playplex.domain.model

fun List<Season>?.findSeasonByNumberOrDefault(seasonNumber: Int, default: Season = Season.NONE): Season =
    this?.firstOrNull { it.seasonNumber == seasonNumber } ?: default
