package com.ralleria.android.neutron.commons.dagger

import javax.inject.Qualifier

/**
 * Marks the FragmentManager of a fragment's children, as opposed to the one of its activity.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ChildFragmentManager
