/*
 * There are two kinds of downloaded item, the PAV and EBOOK constants.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.downloads.action

/**
 * Kind of a downloaded item as the grown-ups downloads page shows it.
 */
enum class ItemType {
    PAV,
    EBOOK
}
