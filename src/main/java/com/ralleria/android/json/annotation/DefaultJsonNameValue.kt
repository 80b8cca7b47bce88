package com.ralleria.android.json.annotation

/**
 * On an enum class: the JSON name read in place of any value that names none of the constants
 * (see MoshiEnumJsonFactory).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DefaultJsonNameValue(val value: String)
