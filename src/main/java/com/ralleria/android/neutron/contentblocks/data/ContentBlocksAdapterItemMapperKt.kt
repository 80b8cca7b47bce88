/*
 * Gives a display name for a model: its title when it has one, otherwise its id, with every double
 * quote removed.
 */
package com.ralleria.android.neutron.contentblocks.data

import com.quadafen.playplex.domain.model.ItemWithTitle
import com.quadafen.playplex.main.model.CoreModel

fun CoreModel.getName(): String {
    val title = (this as? ItemWithTitle)?.title ?: id
    return title.replace("\"", "")
}
