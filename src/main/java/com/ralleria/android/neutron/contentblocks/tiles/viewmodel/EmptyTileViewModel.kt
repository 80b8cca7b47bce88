/*
 * A tile view model that adds nothing to ContentBlockItemViewModel's defaults.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockItemViewModel

class EmptyTileViewModel : ContentBlockItemViewModel
