/*
 * Gathers templates and placeholder mappings, then builds one text that formats each template with
 * the merged mapping and joins the results.
 */
package com.ralleria.android.neutron.commons.utils

import com.ralleria.android.neutron.modulesapi.common.IText

class TextBuilder {
    private val textTemplates = mutableListOf<IText>()
    /**
     * A later addTextMapping overwrites earlier values for the same key.
     */
    private val formattedTextMappings = mutableMapOf<String, IText>()

    fun addTextTemplate(textTemplate: IText): TextBuilder =
        apply { textTemplates.add(textTemplate) }

    fun addTextMapping(formattedTextMapping: Map<String, IText>): TextBuilder =
        apply { formattedTextMappings.putAll(formattedTextMapping) }

    fun build(): IText = Text.of(textTemplates.map { Text.of(it, formattedTextMappings) })
}
