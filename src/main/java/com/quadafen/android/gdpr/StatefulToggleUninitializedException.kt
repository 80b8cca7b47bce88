package com.quadafen.android.gdpr

/**
 * Thrown when a stateful toggle is asked for its permission before any decision was made.
 */
class StatefulToggleUninitializedException :
    IllegalStateException("The tracker toggle has not been toggled yet, so its permission is unknown")
