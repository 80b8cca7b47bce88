package com.ralleria.android.neutron.userprofiles.internal.ui

private const val MIN_ITEM_COUNT = 2
