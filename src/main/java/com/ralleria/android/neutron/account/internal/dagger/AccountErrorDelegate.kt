/*
 * Dagger qualifier that marks the account module's ErrorViewModelDelegate binding apart from
 * unqualified ones.
 */
package com.ralleria.android.neutron.account.internal.dagger

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class AccountErrorDelegate
