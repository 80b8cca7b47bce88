/*
 * Converts ProfileCustomAttributes to and from JSON for Moshi. Reading matches each key against a
 * fixed option table, decodes its value with one of two shared delegate adapters, and records that
 * the key appeared. It then copies those values over a default-constructed instance. Writing emits
 * all ten keys through the same delegates, which are built once from the constructor's Moshi
 * instance.
 */
package com.ralleria.android.auth.account.ralleria.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileCustomAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileCustomAttributes>() {

    /**
     * Key table for selectName. Each name's position is the index the when branches in fromJson
     * test, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName",
        "lastName",
        "birthday",
        "zipCode",
        "gender",
        "preferredLanguage",
        "displayName",
        "favoriteCategories",
        "favoriteCharacters",
        "favoriteSeries")

    /**
     * One String adapter serves all seven text keys, and the list adapter below serves all three
     * list keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * The parameterized List type lets Moshi decode each element with whatever adapter it resolves
     * for FavoriteEntity.
     */
    private val nullableListOfFavoriteEntityAdapter:
        JsonAdapter<List<FavoriteEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FavoriteEntity::class.java),
            emptySet(),
            "favoriteCategories")

    /**
     * Reads one JSON object, and for a duplicate key the last occurrence wins because each branch
     * overwrites. Example: {"firstName":"Ann","extra":1} yields firstName "Ann" and every other
     * field null, and "extra" is skipped.
     */
    override fun fromJson(reader: JsonReader): ProfileCustomAttributes {
        var firstName: String? = null
        // The flags mark keys that were actually present, so an explicit JSON null can be told
        // apart from an absent key when the result is assembled.
        var firstName_set = false
        var lastName: String? = null
        var lastName_set = false
        var birthday: String? = null
        var birthday_set = false
        var zipCode: String? = null
        var zipCode_set = false
        var gender: String? = null
        var gender_set = false
        var preferredLanguage: String? = null
        var preferredLanguage_set = false
        var displayName: String? = null
        var displayName_set = false
        var favoriteCategories: List<FavoriteEntity>? = null
        var favoriteCategories_set = false
        var favoriteCharacters: List<FavoriteEntity>? = null
        var favoriteCharacters_set = false
        var favoriteSeries: List<FavoriteEntity>? = null
        var favoriteSeries_set = false
        // Fails if the next token is not an object, including a top-level JSON null.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    firstName_set = true
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    lastName_set = true
                }
                2 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                    birthday_set = true
                }
                3 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    zipCode_set = true
                }
                4 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    gender_set = true
                }
                5 -> {
                    preferredLanguage = nullableStringAdapter.fromJson(reader)
                    preferredLanguage_set = true
                }
                6 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    displayName_set = true
                }
                7 -> {
                    favoriteCategories = nullableListOfFavoriteEntityAdapter.fromJson(reader)
                    favoriteCategories_set = true
                }
                8 -> {
                    favoriteCharacters = nullableListOfFavoriteEntityAdapter.fromJson(reader)
                    favoriteCharacters_set = true
                }
                9 -> {
                    favoriteSeries = nullableListOfFavoriteEntityAdapter.fromJson(reader)
                    favoriteSeries_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed; skipping only the name would
                    // leave the value to be read as the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A default instance supplies the constructor defaults for keys that never appeared, and
        // copy overrides only the fields whose flag is set.
        val result = ProfileCustomAttributes()
        return result.copy(
            firstName = if (firstName_set) firstName else result.firstName,
            lastName = if (lastName_set) lastName else result.lastName,
            birthday = if (birthday_set) birthday else result.birthday,
            zipCode = if (zipCode_set) zipCode else result.zipCode,
            gender = if (gender_set) gender else result.gender,
            preferredLanguage = if (preferredLanguage_set) preferredLanguage else result.preferredLanguage,
            displayName = if (displayName_set) displayName else result.displayName,
            favoriteCategories = if (favoriteCategories_set) favoriteCategories else result.favoriteCategories,
            favoriteCharacters = if (favoriteCharacters_set) favoriteCharacters else result.favoriteCharacters,
            favoriteSeries = if (favoriteSeries_set) favoriteSeries else result.favoriteSeries
        )
    }

    /**
     * Writes all ten keys in declaration order, and the writer's serializeNulls setting decides
     * whether null values appear. A null argument throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ProfileCustomAttributes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value.birthday)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value.zipCode)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("preferredLanguage")
        nullableStringAdapter.toJson(writer, value.preferredLanguage)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("favoriteCategories")
        nullableListOfFavoriteEntityAdapter.toJson(writer, value.favoriteCategories)
        writer.name("favoriteCharacters")
        nullableListOfFavoriteEntityAdapter.toJson(writer, value.favoriteCharacters)
        writer.name("favoriteSeries")
        nullableListOfFavoriteEntityAdapter.toJson(writer, value.favoriteSeries)
        writer.endObject()
    }

    /**
     * Label shown when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProfileCustomAttributes)"
}
