package com.ralleria.android.neutron.commons.ui

/**
 * A simple tuple to hold a label, and an item.
 *
 * @param name The label
 * @param value The item associated with the label
 */
data class NameValue<T>(val name: String, val value: T)
