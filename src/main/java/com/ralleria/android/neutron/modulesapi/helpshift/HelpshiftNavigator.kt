package com.ralleria.android.neutron.modulesapi.helpshift

import androidx.lifecycle.LifecycleOwner

interface HelpshiftNavigator {
    fun showFaqsWithContactUs()
    fun showFaqsWithoutContactUs()
    fun showConversation()
    fun onDestroy(owner: LifecycleOwner)
}
