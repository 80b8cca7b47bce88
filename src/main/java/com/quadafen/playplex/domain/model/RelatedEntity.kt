/*
 * Parcelable related-entity reference; NONE is a shared all-default instance, with timestamp -1L.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RelatedEntity(
	val id: String = "",
	val mgid: String = "",
	val entityType: String = "",
	val title: String = "",
	val timestamp: Long = -1L
) : Parcelable {

	companion object {
		/**
		 * JvmField makes NONE a Java static field.
		 */
		@JvmField
		val NONE = RelatedEntity()
	}

}
