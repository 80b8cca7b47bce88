package com.ralleria.android.neutron.modulesapi.dialog


interface DialogEventsViewModel {
    fun onPositiveButtonClicked()
    fun onNegativeButtonClicked()
    fun onDismissButtonClicked()
    fun cancel()
    fun recover()
}
