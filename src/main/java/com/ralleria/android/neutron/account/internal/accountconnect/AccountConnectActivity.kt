/*
 * Hosts the account-connect flow on top of the injected navigators. On a fresh start it shows the
 * main screen, and it hands every back press to AccountConnectScreenNavigator. When a launched
 * flow returns, it sends the argument's deeplink to the content navigation controller.
 */
package com.ralleria.android.neutron.account.internal.accountconnect

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import com.ralleria.android.neutron.commons.utils.ActivityCreator
import com.ralleria.android.neutron.commons.utils.HasAndroidInjectorProperty
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.quadafen.playplex.utils.unsafeLazy

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

import javax.inject.Inject

class AccountConnectActivity : BaseNeutronActivity(), HasAndroidInjectorProperty {

    @Inject
    override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var contentNavigationController: ContentNavigationController

    /**
     * Evaluated once on first access and then cached. AccountConnectActivityProviderModule also
     * reads it to supply the argument to injected classes.
     */
    val accountConnectActivityArgument by unsafeLazy { argument }

    @Inject
    lateinit var screenNavigator: AccountConnectScreenNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the fragment manager is restoring its own back stack, so adding
        // the entry fragment again would stack a duplicate.
        if (savedInstanceState == null) {
            showEntryPointFragment()
        }
    }

    override fun onBackPressed() {
        // Default back handling runs only when the navigator returns true, and then it pops the
        // top fragment.
        if (screenNavigator.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    private fun showEntryPointFragment() {
        screenNavigator.showEntryPointFragment()
    }

    // Opens the deeplinked content once the flow started with request code 27631 returns OK.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (27631 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                contentNavigationController.navigateToContent(accountConnectActivityArgument.deeplinkData)
            }
        }
    }

    companion object : ActivityCreator<AccountConnectActivityArgument>(AccountConnectActivity::class)
}
