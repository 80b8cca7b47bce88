/*
 * Describes a property missing from an entity class, with an optional item id.
 */
package com.quadafen.playplex.error.content

data class MissingProperty(val id: String?, val entity: Class<*>, val propertyName: String)
