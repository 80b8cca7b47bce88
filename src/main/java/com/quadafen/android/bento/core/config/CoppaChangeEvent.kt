package com.quadafen.android.bento.core.config

/**
 * Emitted whenever a loaded config tells whether reporting must follow COPPA rules.
 */
data class CoppaChangeEvent(val isCoppaCompliant: Boolean)
