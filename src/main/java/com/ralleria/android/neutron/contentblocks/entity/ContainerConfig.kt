/*
 * Holds a required background color plus an optional header image and title, both empty by
 * default.
 */
package com.ralleria.android.neutron.contentblocks.entity

data class ContainerConfig(
    val backgroundColor: Int,
    val headerImage: String = "",
    val title: String = ""
)
