/*
 * Packs an intent's data string and extras into a model and flattens it to one string when the
 * returned Single is subscribed.
 */
package com.ralleria.android.auth.internal.mvpdsso.repository

import android.content.Intent
import android.os.Bundle

import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener

import io.reactivex.Single

import java.util.LinkedHashMap

internal class IntentToSsoDeepLinkConverter(private val entityFlattener: EntityFlattener<DeepLinkIntentModel>) {

    fun convertToDeepLink(intent: Intent): Single<String> {
        return Single.fromCallable {
            // A null data string throws here and reaches subscribers as an error of the Single.
            val deepLinkIntentModel = DeepLinkIntentModel(intent.dataString!!,
                    convertExtrasToMap(intent.extras))

            entityFlattener.toString(deepLinkIntentModel)
        }
    }

    private fun convertExtrasToMap(extras: Bundle?): Map<String, Any?>? {
        // No bundle gives null and an empty bundle gives an empty map.
        return extras?.keySet()?.let { keys ->
            val extrasMap = LinkedHashMap<String, Any?>()
            keys.forEach { key ->
                val value = extras.get(key)
                extrasMap[key] = value
            }

            extrasMap
        }
    }

    data class DeepLinkIntentModel(
            val uri: String,
            val extras: Map<String, Any?>?)

}
