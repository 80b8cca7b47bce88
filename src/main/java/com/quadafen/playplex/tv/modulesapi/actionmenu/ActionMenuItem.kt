/*
 * Pairs a MenuAction with its display title; being a data class, it compares by value.
 */
package com.quadafen.playplex.tv.modulesapi.actionmenu

data class ActionMenuItem(val action: MenuAction, val title: CharSequence)
