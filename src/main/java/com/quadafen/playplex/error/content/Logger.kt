/*
 * Logs a MissingProperty at error level through Timber, naming property, class and id.
 */
package com.quadafen.playplex.error.content

import timber.log.Timber

fun MissingProperty.log() = Timber.e("Property [${propertyName}] is missing in [${entity.simpleName}] class / $id")
