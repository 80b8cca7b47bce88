/*
 * A CrashReporting that takes more reporters through add.
 */
package com.quadafen.playplex.error

interface RuntimeExtendableCrashReporting : CrashReporting {
    fun add(report: CrashReporting)
}
