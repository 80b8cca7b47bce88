/*
 * Pairs an application id with a country code, both kept as plain strings.
 */
package com.ralleria.android.pinner.model

data class AppData(val applicationId:String, val countryCode:String)
