/*
 * A content block item view model that carries only a text message.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockItemViewModel

data class StubContentBlockItemViewModel(
    val message: String
) : ContentBlockItemViewModel
