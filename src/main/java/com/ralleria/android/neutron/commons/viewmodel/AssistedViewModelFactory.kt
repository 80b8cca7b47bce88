package com.ralleria.android.neutron.commons.viewmodel

/**
 * Marks an assisted-inject factory whose create methods build a view model from values known only
 * at run time.
 */
interface AssistedViewModelFactory
