/*
 * Hosts the account screens. On a fresh start it reads the entry choice from its launch argument
 * and asks the injected navigator to show the sign-in, sign-up or account-details fragment. From
 * then on the navigator swaps screens inside this activity.
 */
package com.ralleria.android.neutron.account.internal

import android.os.Bundle
import com.sybenia.shared.android.ktx.getStringExtra
import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import com.ralleria.android.neutron.commons.utils.ActivityCreator
import com.ralleria.android.neutron.commons.utils.HasAndroidInjectorProperty
import com.ralleria.android.neutron.modulesapi.common.FlavorUiConfigurable
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class AccountActivity : BaseNeutronActivity(), HasAndroidInjectorProperty, FlavorUiConfigurable {

    override val statusBarColorId = R.color.colorUI03

    @Inject
    override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navigator: AccountFragmentNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the current
        // fragment itself, and showing the entry screen again would replace it.
        if (savedInstanceState == null) {
            showEntryPointFragment()
        }
    }

    private fun showEntryPointFragment() {
        when (argument.entryAccountFragment) {
            EntryAccountFragment.SIGN_IN -> navigator.showSignIn(true)
            EntryAccountFragment.SIGN_UP -> navigator.showSignUp(true)
            EntryAccountFragment.ACCOUNT_DETAILS -> {
                // This is the same extra key AccountNavigatorImpl sets; a missing or null extra
                // becomes an empty title.
                navigator.showAccountDetails(getStringExtra("AccountDetailsProviderTitleKey") ?: "")
            }
            else -> Unit
        }
    }

    /**
     * The companion lets callers build a launch intent with AccountActivity.createIntent(context,
     * argument), as AccountNavigatorImpl does.
     */
    companion object : ActivityCreator<AccountActivityArgument>(AccountActivity::class)
}
