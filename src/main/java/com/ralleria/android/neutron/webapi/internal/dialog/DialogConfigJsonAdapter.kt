/*
 * Reads and writes DialogConfig as a JSON object and passes the nested button objects to the
 * ActionConfig adapter obtained from Moshi. Title, message and primaryAction must be present and
 * non-null; secondaryAction may be absent or null. On write, every field name is emitted.
 */
package com.ralleria.android.neutron.webapi.internal.dialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DialogConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DialogConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message",
            "primaryAction", "secondaryAction")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")
    /**
     * There are two adapters for the same type: the first serves the required primaryAction, and
     * the second is typed nullable for secondaryAction, whose result is stored without a null
     * check.
     */
    private val actionConfigAdapter: JsonAdapter<ActionConfig> =
            moshi.adapter<ActionConfig>(ActionConfig::class.java, emptySet(), "primaryAction")
    private val nullableActionConfigAdapter: JsonAdapter<ActionConfig?> =
            moshi.adapter<ActionConfig?>(ActionConfig::class.java, emptySet(), "secondaryAction")

    override fun fromJson(reader: JsonReader): DialogConfig {
        var title: String? = null
        var message: String? = null
        var primaryAction: ActionConfig? = null
        var secondaryAction: ActionConfig? = null
        // Records whether the secondaryAction key appeared at all, so an absent key and an
        // explicit null can be told apart.
        var secondaryAction_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                1 -> message = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'message' was null at ${reader.path}")
                // A null primaryAction is rejected here; a missing one is rejected when the object
                // is built.
                2 -> primaryAction = actionConfigAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'primaryAction' was null at ${reader.path}")
                3 -> {
                    // There is no null check here, so a JSON null is kept as a null secondary
                    // button.
                    secondaryAction = nullableActionConfigAdapter.fromJson(reader)
                    secondaryAction_set = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For example, {"title":"A","message":"B","primaryAction":{…}} leaves the flag false, so
        // copy keeps the constructor's secondaryAction, which is null. Adding
        // "secondaryAction":null sets the flag and also yields null, while a button object
        // replaces the default.
        reader.endObject()
        // Keep the constructor default for secondaryAction unless the JSON provided it
        return DialogConfig(
                title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
                message = message ?: throw JsonDataException("Required property 'message' missing at ${reader.path}"),
                primaryAction = primaryAction ?: throw JsonDataException("Required property 'primaryAction' missing at ${reader.path}")
                ).let { it.copy(secondaryAction = if (secondaryAction_set) secondaryAction else
                it.secondaryAction) }
    }

    override fun toJson(writer: JsonWriter, value: DialogConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("primaryAction")
        actionConfigAdapter.toJson(writer, value.primaryAction)
        // The secondaryAction name is written for every value, whether or not a secondary button
        // is set.
        writer.name("secondaryAction")
        nullableActionConfigAdapter.toJson(writer, value.secondaryAction)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DialogConfig").append(')') }
}
