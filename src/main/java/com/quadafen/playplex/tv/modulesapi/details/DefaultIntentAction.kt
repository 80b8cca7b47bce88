package com.quadafen.playplex.tv.modulesapi.details

import android.content.Intent

/**
 * A single shared no-op, usable wherever an (Intent) -> Unit action is expected.
 */
internal object DefaultIntentAction : Function1<Intent, Unit> {
    // Default intent action: leaves the intent unchanged.
    override fun invoke(intent: Intent) {
    }
}
