/*
 * Marker interface with no members; implementing it only tags a type.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

interface ContentLoadingRow
