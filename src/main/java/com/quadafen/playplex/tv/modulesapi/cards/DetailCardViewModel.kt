/*
 * Joins the item, grid-focus, title and core-model contracts into one card type with no members of
 * its own.
 */
package com.quadafen.playplex.tv.modulesapi.cards

import com.sybenia.playplex.tv.modulesapi.databindingrecycler.ItemViewModel
import com.quadafen.playplex.tv.modulesapi.contentgrid.GridItemParentFocusListener

interface DetailCardViewModel : ItemViewModel, GridItemParentFocusListener,
    ContentTitleProvider, CoreModelProvider
