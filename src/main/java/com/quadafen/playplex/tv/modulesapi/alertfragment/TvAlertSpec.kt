package com.quadafen.playplex.tv.modulesapi.alertfragment

import android.graphics.drawable.Drawable

import com.quadafen.playplex.tv.modulesapi.actionmenu.ActionMenuItem

/**
 * Describes tv alert screen properties
 *
 * [icon] is image view for logo or icon
 * [title] is text view for title of alert
 * [description] is text view for to text of alert
 * [footer] is text view for footer text of alert
 * [actionMenuItems] is list of available actions
 * [layoutAlignment] is layout alignment of alert
 */

class TvAlertSpec(
    val icon: Drawable? = null,
    val title: CharSequence = "",
    val description: CharSequence = "",
    val footer: CharSequence = "",
    val actionMenuItems: List<ActionMenuItem>,
    val layoutAlignment: TvAlertLayoutAlignment = TvAlertLayoutAlignment.CENTER_TITLE
)
