/*
 * Treats both the regular and the cross-platform continue-watching templates as continue watching.
 */
@file:JvmName("TemplateTypeKt")

package com.quadafen.playplex.domain.model

fun TemplateType.isContinueWatching(): Boolean {
    return this == TemplateType.CONTINUE_WATCHING || this == TemplateType.CROSS_PLATFORM_CONTINUE_WATCHING
}
