/*
 * Provides a random UUID string on each call, as an injectable singleton.
 */
package com.quadafen.playplex.domain.utils

import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UniqueIdGenerator @Inject constructor() {

  fun generate(): String = UUID.randomUUID().toString()

}
