/*
 * Exactly two styles, with no undefined fallback value.
 */
package com.quadafen.playplex.domain.model

/**
 * How a subscription button is drawn: its text alone, or its text with the price details.
 */
enum class ButtonStyle {
    TEXT_ONLY,
    TEXT_WITH_DETAILS
}
