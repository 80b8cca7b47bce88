package com.ralleria.android.json.annotation

/**
 * On an enum class: each constant is read and written by its toString() instead of its name
 * (see MoshiEnumJsonFactory).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class UseToStringAsJsonName
