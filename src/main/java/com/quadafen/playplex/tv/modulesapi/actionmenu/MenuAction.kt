package com.quadafen.playplex.tv.modulesapi.actionmenu

/**
 * An action offered in an action menu; each screen has its own set (usually an enum).
 */
interface MenuAction
