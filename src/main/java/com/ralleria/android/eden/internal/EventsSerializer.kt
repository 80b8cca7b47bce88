/*
 * Serializes a bulk of event packages to a JSON string on the computation scheduler, then deletes
 * every configured path from it. The same Gson, with its Instant converter, both writes the bulk
 * and backs the JsonPath provider, so the filtering pass parses and re-emits the JSON with that
 * Gson.
 */
package com.ralleria.android.eden.internal

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jayway.jsonpath.Configuration
import com.jayway.jsonpath.JsonPath
import com.jayway.jsonpath.Option
import com.jayway.jsonpath.spi.json.GsonJsonProvider
import com.ralleria.android.eden.api.model.EventPathSelector
import com.ralleria.android.eden.internal.model.EventBulkEntity
import com.ralleria.android.eden.internal.parsing.registerInstantConverter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class EventsSerializer(private val deletePaths: List<EventPathSelector>) {

    private val gson = createGson()
    private val jsonPathConfiguration = createJsonPathConfiguration(gson)

    fun serializeEvents(bulkEvents: EventBulkEntity): Single<String> {

        // Nothing runs until subscription, and the work then moves off the caller's thread.
        return Single.fromCallable {
            var json = gson.toJson(bulkEvents)

            // With no selectors the JSON is returned as written, skipping a parse and
            // re-serialization.
            if (deletePaths.isNotEmpty()) {
                json = filterJson(json, deletePaths)
            }

            json
        }.subscribeOn(Schedulers.computation())
    }

    private fun filterJson(inputJson: String, deletePaths: List<EventPathSelector>): String {
        val ctx = JsonPath.using(jsonPathConfiguration).parse(inputJson)
        for (path in deletePaths) {
            // Each delete changes the parsed document in place, so selectors apply in list order.
            ctx.delete(path.selector)

        }

        return ctx.jsonString()
    }

    private fun createGson(): Gson {
        val builder = GsonBuilder()
                .registerInstantConverter()

        return builder.create()
    }

    private fun createJsonPathConfiguration(gson: Gson): Configuration {
        // DEFAULT_PATH_LEAF_TO_NULL makes reads of a missing leaf yield null rather than an error.
        return Configuration.builder()
                .jsonProvider(GsonJsonProvider(gson))
                .build().addOptions(Option.DEFAULT_PATH_LEAF_TO_NULL)
    }
}
