/*
 * Keeps one object of type T as a JSON string in SharedPreferences, keyed by the class's string
 * form. read parses the stored text when subscribed. write serializes on the computation scheduler
 * and then saves the text, or removes the entry when the parser yields null.
 */
package com.ralleria.android.neutron.domain.internal

import android.content.SharedPreferences
import com.ralleria.android.json.JsonParser
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.reflect.KClass

class PersistentObjectStore<T : Any>(
    private val sharedPreferences: SharedPreferences,
    private val modelJsonParser: JsonParser<T>,
    clazz: KClass<T>
) {

    private val cachedModelKey = clazz.toString()

    fun read(): Single<T> =
        Single.fromCallable {
            // A missing entry reaches the parser as an empty string rather than null.
            sharedPreferences.getString(cachedModelKey, "")!!.run {
                modelJsonParser.fromJson(this)
            }
        }

    fun write(data: T): Completable =
        Single.just(data)
            .observeOn(Schedulers.computation())
            .map { modelJsonParser.toJson(data) }
            .doOnSuccess { newVal ->
                sharedPreferences.edit()
                    .let {
                        // A null JSON result deletes the key rather than storing anything. apply()
                        // saves the change in the background without blocking.
                        if (newVal == null) {
                            it.remove(cachedModelKey)
                        } else {
                            it.putString(cachedModelKey, newVal)
                        }
                    }
                    .apply()
            }
            .ignoreElement()
}
