/*
 * Describes one module, with all fields nullable, including its optional ModuleParametersAPI
 * settings.
 */
package com.quadafen.playplex.data.model

data class ModuleDataAPI(
    val alias: String?,
    val dataSource: String?,
    val title: String?,
    val id: String?,
    val description: String?,
    val templateType: String?,
    val parameters: ModuleParametersAPI?
)
