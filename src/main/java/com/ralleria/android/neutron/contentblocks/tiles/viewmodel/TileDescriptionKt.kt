/*
 * Picks image corner rounding from a description: a visible description rounds only the TOP
 * corners, otherwise ALL corners.
 */
@file:JvmName("TileDescriptionKt")

package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import com.sybenia.shared.android.glide.integrationapi.RoundedCorners

fun TileDescription.toCornerTypeOnImages(): RoundedCorners { return if (isVisible) RoundedCorners.TOP else RoundedCorners.ALL }
