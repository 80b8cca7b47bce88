package com.quadafen.playplex.error

import android.app.Application

/**
 * A null other returns this unchanged, so optional reporters can be chained without null checks.
 */
infix fun CrashReporting.and(other: CrashReporting?): CrashReporting = other?.let{ TwinReporting(this@and, it)} ?: this@and

private class TwinReporting(private val child1: CrashReporting, private val child2: CrashReporting) : CrashReporting {

    override fun init(application: Application) {
        child1.init(application)
        child2.init(application)
    }

    override fun setInteractionName(interactionName: String) {
        child1.setInteractionName(interactionName)
        child2.setInteractionName(interactionName)
    }

}

/**
 * A crash and interaction reporting service.
 */
interface CrashReporting {
    fun init(application: Application)

    /**
     * Names what the user is doing now, so a crash report says where it happened.
     */
    fun setInteractionName(interactionName: String)
}
