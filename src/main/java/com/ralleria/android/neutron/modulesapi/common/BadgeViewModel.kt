package com.ralleria.android.neutron.modulesapi.common

import androidx.lifecycle.LiveData

interface BadgeViewModel {
    val badgeVisibility: LiveData<Boolean>
    val badgeText: LiveData<String>
}
