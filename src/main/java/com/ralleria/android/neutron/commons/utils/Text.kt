/*
 * Describes user-visible text as a parcelable value that is resolved against Android Resources
 * only when get is called, so one value can be built from a literal, a resource id, a list of
 * pieces or a template with named placeholders. The companion's of overloads are the entry points;
 * they pick a private variant, and formatted variants go through FormattedText.create. Resolving a
 * FormattedText resolves its template first; then the private extensions at the bottom replace
 * each "{key}" with the resolved mapping value, and spans are kept only when the template is
 * Spanned. Each variant writes itself to a Parcel in a fixed field order, and its CREATOR reads
 * the fields back in that same order.
 */
package com.ralleria.android.neutron.commons.utils

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import com.ralleria.android.neutron.modulesapi.common.IText

sealed class Text : IText {
    /**
     * Stores only the id, so the lookup happens on each get against whichever Resources is passed
     * in.
     */
    private data class ResourceText(private val textId: Int) : Text() {
        override fun get(resources: Resources): CharSequence = resources.getText(textId)

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(textId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResourceText> =
                object : Parcelable.Creator<ResourceText> {
                    override fun createFromParcel(parcel: Parcel): ResourceText =
                        ResourceText(parcel.readInt())

                    override fun newArray(size: Int): Array<ResourceText?> = arrayOfNulls(size)
                }
        }
    }

    private data class ResourceTextArray(private val textId: Int) : Text() {
        /**
         * This variant resolves to the resource's text array, so it overrides getArray rather than
         * get.
         */
        override fun getArray(resources: Resources): Array<CharSequence> =
            resources.getTextArray(textId)

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(textId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResourceTextArray> =
                object : Parcelable.Creator<ResourceTextArray> {
                    override fun createFromParcel(parcel: Parcel): ResourceTextArray =
                        ResourceTextArray(parcel.readInt())

                    override fun newArray(size: Int): Array<ResourceTextArray?> = arrayOfNulls(size)
                }
        }
    }

    private data class StringText(private val text: CharSequence) : Text() {
        override fun get(resources: Resources): CharSequence = text

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // TextUtils writes the sequence together with its parcelable spans, and
            // CHAR_SEQUENCE_CREATOR below reads that same format back.
            TextUtils.writeToParcel(text, parcel, 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StringText> = object : Parcelable.Creator<StringText> {
                override fun createFromParcel(parcel: Parcel): StringText =
                    StringText(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<StringText?> = arrayOfNulls(size)
            }
        }
    }

    private data class ListText(private val texts: List<IText>) : Text() {
        override fun get(resources: Resources): CharSequence {
            // The check is on the resolved items. Any resolved item that is Spanned selects
            // the builder, where the resolved items are appended directly.
            val resolved = texts.map { it.get(resources) }
            return if (resolved.any { it is Spanned }) {
                resolved.joinTo(SpannableStringBuilder(""), "")
            } else {
                resolved.joinToString("")
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count is written first so the creator knows how many items to read; each item is
            // written with its class, so readParcelable can find the matching CREATOR.
            parcel.writeInt(texts.size)
            texts.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ListText> = object : Parcelable.Creator<ListText> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): ListText {
                    val size = parcel.readInt()
                    val texts = ArrayList<IText?>(size)

                    repeat(size) {
                        // Items are read back in the order they were written, using this class's
                        // loader to find each item's class.
                        val text = parcel.readParcelable<IText>(ListText::class.java.classLoader)
                        texts.add(text)
                    }

                    return ListText(texts as List<IText>)
                }

                override fun newArray(size: Int): Array<ListText?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A template whose "{key}" placeholders are filled from the mapping when it is resolved.
     * usedForMapping is true only for instances that create nested inside another formatted text;
     * those skip the check for leftover placeholders, because the outer text may still fill them.
     */
    private data class FormattedText(
        private val formattedTextTemplate: IText,
        private val formattedTextMapping: Map<String, IText>,
        private val usedForMapping: Boolean
    ) : Text() {
        /**
         * Example: template "Hi {name}, {n} new" with name -> "Ann" and n -> "3" gives "Hi Ann, 3
         * new"; if n were missing, a top-level text would throw IllegalArgumentException, while a
         * nested one would return "Hi Ann, {n} new".
         */
        override fun get(resources: Resources): CharSequence =
            formattedTextTemplate.get(resources).formatWithMap(
                resources, formattedTextMapping, usedForMapping.not()
            )

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Fields are written as template, entry count, key/value pairs and then the flag, and
            // createFromParcel must read them in exactly this order.
            parcel.writeParcelable(formattedTextTemplate, flags)
            parcel.writeInt(formattedTextMapping.size)
            formattedTextMapping.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeParcelable(value, flags)
            }
            parcel.writeInt(if (usedForMapping) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FormattedText> = object : Parcelable.Creator<FormattedText> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel) : FormattedText {
                    val formattedTextTemplate = parcel.readParcelable<IText>(FormattedText::class.java.classLoader)
                    val formattedTextMappingSize = parcel.readInt()
                    // A LinkedHashMap keeps the entries in their written order, which matters
                    // because placeholders are replaced key by key.
                    val formattedTextMappings = LinkedHashMap<String?, IText?>(formattedTextMappingSize)
                    repeat(formattedTextMappingSize) {
                        val key = parcel.readString()
                        val value = parcel.readParcelable<IText>(FormattedText::class.java.classLoader)
                        formattedTextMappings[key] = value
                    }
                    val usedForMapping = parcel.readInt() != 0
                    return FormattedText(
                        requireNotNull(formattedTextTemplate),
                        formattedTextMappings as Map<String, IText>,
                        usedForMapping
                    )
                }

                override fun newArray(size: Int): Array<FormattedText?> = arrayOfNulls(size)
            }

            /**
             * Only the direct template and the direct mapping values are marked here; deeper
             * levels keep the flag that create gave them when they were built.
             */
            fun create(
                formattedTextTemplate: IText, formattedTextMapping: Map<String, IText>
            ): FormattedText {
                return FormattedText(formattedTextTemplate.updateInnerFormattedText(),
                    formattedTextMapping.updateInnerFormattedTexts(),
                    usedForMapping = false)
            }

            // Nested formatted texts are marked as used for mapping.
            private fun IText.updateInnerFormattedText() =
                if (this is FormattedText) copy(usedForMapping = true) else this

            private fun Map<String, IText>.updateInnerFormattedTexts(): Map<String, IText> =
                mapValues { (_, value) -> value.updateInnerFormattedText() }
        }
    }

    companion object {
        fun of(text: CharSequence): IText = StringText(text)

        fun of(textId: Int): IText = ResourceText(textId)

        fun of(
            formattedTextTemplate: IText, formattedTextMapping: Map<String, IText>
        ): IText = FormattedText.create(
            formattedTextTemplate = formattedTextTemplate,
            formattedTextMapping = formattedTextMapping
        )

        /**
         * Each template becomes its own formatted text, and all of them share the same mapping;
         * the result keeps the input's length and order.
         */
        fun of(
            formattedTextTemplateArray: Array<IText>, formattedTextMapping: Map<String, IText>
        ): Array<IText> = formattedTextTemplateArray.map {
            FormattedText.create(
                formattedTextTemplate = it, formattedTextMapping = formattedTextMapping
            )
        }.toTypedArray()

        fun of(texts: List<IText>): IText = ListText(texts)

        /**
         * The template is looked up by resource id at resolve time, not here.
         */
        fun of(
            formattedTextTemplateId: Int, formattedTextMapping: Map<String, IText>
        ): IText = FormattedText.create(
            formattedTextTemplate = of(formattedTextTemplateId),
            formattedTextMapping = formattedTextMapping
        )

        fun of(
            formattedTextTemplate: CharSequence, formattedTextMapping: Map<String, IText>
        ): IText = FormattedText.create(
            formattedTextTemplate = of(formattedTextTemplate),
            formattedTextMapping = formattedTextMapping
        )

        /**
         * The values may be of mixed types and mapOf below converts them, so an Int value is taken
         * as a resource id, not as a number to print.
         */
        fun of(
            formattedTextTemplateId: Int, vararg formattedTextMapping: Pair<String, Any>
        ): IText = FormattedText.create(
            formattedTextTemplate = of(formattedTextTemplateId),
            formattedTextMapping = mapOf(*formattedTextMapping)
        )

        fun of(
            formattedTextTemplate: CharSequence, vararg formattedTextMapping: Pair<String, Any>
        ): IText = FormattedText.create(
            formattedTextTemplate = of(formattedTextTemplate),
            formattedTextMapping = mapOf(*formattedTextMapping)
        )

        fun of(
            formattedTextTemplate: IText, vararg formattedTextMapping: Pair<String, Any>
        ): IText = FormattedText.create(
            formattedTextTemplate = formattedTextTemplate,
            formattedTextMapping = mapOf(*formattedTextMapping)
        )


        /**
         * An IText is kept as is, a CharSequence becomes literal text, and an Int becomes a
         * resource text, so 5 is read as a resource id rather than as the string "5". With
         * duplicate keys, associate keeps the last pair.
         */
        fun mapOf(vararg pairs: Pair<String, Any>): Map<String, IText> =
            pairs.associate { (key, value) ->
                val convertedValue: IText = when (value) {
                    is IText -> value
                    is CharSequence -> of(value)
                    is Int -> of(value)
                    else -> {
                        // Any other type, such as a Long or a Double, fails here when the text is
                        // built rather than when it is resolved.
                        throw IllegalArgumentException("Unexpected value type incompatible with IText")
                    }
                }

                key to convertedValue
            }

        fun builder(): TextBuilder = TextBuilder()
    }
}


/**
 * The template's type picks the replacement path: a plain template is formatted as a String, so
 * mapping values lose any spans, while a Spanned template is copied into a SpannableStringBuilder
 * that keeps both its own spans and those of the inserted values.
 */
private fun CharSequence.formatWithMap(
    resources: Resources,
    mapping: Map<String, IText>,
    verifyPlaceholders: Boolean
): CharSequence {
    return if (this !is Spanned) {
        @Suppress("USELESS_CAST")
        (toString().formatWithMap(resources, mapping, verifyPlaceholders)
                as CharSequence)
    } else {
        SpannableStringBuilder(this)
            .replacePlaceholders(resources, mapping)
            .also {
                if (verifyPlaceholders) {
                    it.verifyPlaceholders()
                }
            }
    }
}

private fun String.formatWithMap(
    resources: Resources,
    mapping: Map<String, IText>,
    verifyPlaceholders: Boolean
): String {
    return StringBuilder(this)
        .replacePlaceholders(resources, mapping)
        .toString()
        .also {
            if (verifyPlaceholders) {
                it.verifyPlaceholders()
            }
        }
}

private fun <T : CharSequence> T.verifyPlaceholders() {
    // The lazy pattern matches any brace pair, including "{}" and braces that were literal text in
    // the template or in an inserted value, so such text also fails the check.
    require(!"\\{(.*?)\\}".toRegex().containsMatchIn(this)) { "Not all placeholders were replaced" }
}

private fun StringBuilder.replacePlaceholders(
    resources: Resources,
    mapping: Map<String, IText>
): StringBuilder {
    // Keys are wrapped in braces before searching, so key "n" matches only "{n}"; keys are
    // processed in map order, and a later key can also match text that an earlier one inserted.
    mapping.mapKeys { "{${it.key}}" }
        .forEach {
            // Each value is resolved with the same Resources and then flattened to a String, which
            // drops its spans.
            replaceAll(it.key, it.value.get(resources).toString())
        }
    return this
}


private fun SpannableStringBuilder.replacePlaceholders(
    resources: Resources,
    mapping: Map<String, IText>
): SpannableStringBuilder {
    mapping.mapKeys { "{${it.key}}" }
        .forEach {
            // The value is inserted as a CharSequence, so its spans survive.
            replaceAll(it.key, it.value.get(resources))
        }
    return this
}

private fun SpannableStringBuilder.replaceAll(
    from: String,
    to: CharSequence
): SpannableStringBuilder {
    // The search runs on a String snapshot, which is taken again after every replacement because
    // each replacement shifts the later indices.
    var startIndex = toString().indexOf(from)
    while (startIndex != -1) {
        replace(startIndex, startIndex + from.length, to)
        // Resuming the search after the inserted text keeps it from matching inside that text, so
        // a value that contains its own placeholder cannot loop forever. Example: from "{a}" and
        // to "x{a}" turn "{a}{a}" into "x{a}x{a}".
        startIndex = toString().indexOf(from, startIndex + to.length)
    }
    return this
}

private fun StringBuilder.replaceAll(
    from: String,
    to: String
): StringBuilder {
    var startIndex = indexOf(from)
    while (startIndex != -1) {
        replace(startIndex, startIndex + from.length, to)
        // This follows the same resume rule as the Spanned version; from is never empty here,
        // because it always includes the braces.
        startIndex = indexOf(from, startIndex + to.length)
    }
    return this
}
