/*
 * Maps nullable ModuleAPI values to domain Module, with missing strings becoming empty.
 * Module.NONE is returned when either the ModuleAPI or its inner module is null. The list form
 * maps each element and gives an empty list for null.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.ModuleAPI
import com.quadafen.playplex.domain.model.Module
import com.quadafen.playplex.domain.model.TemplateType

fun ModuleAPI?.toDomain(): Module {
    this?.module?.let {
        return Module(
            alias = it.alias ?: "",
            dataSource = it.dataSource ?: "",
            title = it.title ?: "",
            description = it.description ?: "",
            id = it.id ?: "",
            templateType = TemplateType.from(it.templateType),
            parameters = it.parameters.toDomain()
        )
    }
    return Module.NONE
}

fun List<ModuleAPI>?.toDomain() = this?.map { it.toDomain() } ?: emptyList()
