/*
 * AccessTokenRepositoryImpl calls this after storing generated tokens, on the generating thread
 * and while its lock is held.
 */
package com.ralleria.android.auth.internal.accesstoken.repository

import com.ralleria.android.auth.internal.accesstoken.model.AccessData

/**
 * Told when the device got its first tokens (a new device identity on the server).
 */
interface AccessDataCreateListener {

    fun onNewAccessDataCreated(accessData: AccessData)
}
