package com.ralleria.android.neutron.bala.internal.domain

/**
 * When the legal documents (Bala) were last updated, in seconds: the time stored when the user last
 * accepted them, or the time the app configuration announces. Zero means none is known.
 */
internal data class BalaInfo(val lastUpdateTimeInSeconds: Long)
