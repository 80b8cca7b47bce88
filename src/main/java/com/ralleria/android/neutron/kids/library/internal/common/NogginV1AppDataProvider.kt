package com.ralleria.android.neutron.kids.library.internal.common

/**
 * These names must match the stored preferences file and key exactly.
 */
private const val NOGGIN_V1_PREFS_FILE = "com.obvitro.olmec.common.preference.app"

private const val NOGGIN_V1_LAST_OPEN_TIME_KEY = "com.obvitro.olmec.common-lastTimeAppWasOpened"
