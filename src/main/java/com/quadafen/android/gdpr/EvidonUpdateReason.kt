/*
 * A plain enum of three constants with no data attached.
 */
package com.quadafen.android.gdpr

/**
 * Which consent SDK callback an EvidonUpdate came from.
 */
enum class EvidonUpdateReason {
    OptionSelected,
    NoticeSkipped,
    TrackerStateChanged
}
