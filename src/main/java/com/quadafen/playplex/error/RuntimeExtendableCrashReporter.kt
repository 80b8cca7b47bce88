/*
 * Lets reporters be chained onto an initial CrashReporting with add until init runs; after init,
 * add throws and every call goes to the combined chain.
 */
package com.quadafen.playplex.error

import android.app.Application

private class RuntimeExtendableCrashReporter(initial: CrashReporting) : RuntimeExtendableCrashReporting {
    private var closed = false
    private var reporting: CrashReporting = initial

    override fun add(report: CrashReporting) {
        if (closed) throw Exception("Can't modify report collection after init")
        // Each add nests one level: A, then B, then C gives TwinReporting(TwinReporting(A, B), C),
        // so calls reach A, B and C in that order.
        reporting = reporting and report
    }

    override fun init(application: Application) {
        closed = true
        reporting.init(application)
    }

    override fun setInteractionName(interactionName: String) = reporting.setInteractionName(interactionName)
}

fun CrashReporting.toRuntimeExtendable(): RuntimeExtendableCrashReporting = RuntimeExtendableCrashReporter(this)
