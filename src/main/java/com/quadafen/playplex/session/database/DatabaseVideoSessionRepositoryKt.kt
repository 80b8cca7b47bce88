@file:JvmName("DatabaseVideoSessionRepositoryKt")

package com.quadafen.playplex.session.database

// Newest session by date, skipping watched ones unless includeWatched is set.
fun Collection<SessionModel>.getMostRecentSession(includeWatched: Boolean): SessionModel? {
    var mostRecent: SessionModel? = null
    this.forEach {
        val date = it.date
        // Strict > keeps the first of equal dates. Empty or all-watched input returns null.
        if ((includeWatched || !it.isWatched) &&
            (mostRecent == null || (date > mostRecent!!.date))
        ) {
            mostRecent = it
        }
    }
    return mostRecent
}
