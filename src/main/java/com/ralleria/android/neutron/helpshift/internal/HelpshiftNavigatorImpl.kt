/*
 * Opens Helpshift FAQ or conversation screens from an activity. Each time, it first fetches the
 * issue fields and turns them into an ApiConfig builder with full privacy enabled, then shows the
 * screen on the main thread. Pending fetches are held in one CompositeDisposable. The lifecycle
 * observer clears it on destroy, so a late result does not open a screen for a destroyed activity.
 */
package com.ralleria.android.neutron.helpshift.internal

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.helpshift.support.ApiConfig
import com.helpshift.support.Support
import com.ralleria.android.neutron.helpshift.integrationapi.HelpshiftIssueField
import com.ralleria.android.neutron.helpshift.integrationapi.HelpshiftIssueFieldsProvider
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigator
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class HelpshiftNavigatorImpl(
    private val activity: Activity,
    private val issueFieldsProvider: HelpshiftIssueFieldsProvider,
    lifecycle: Lifecycle
) : HelpshiftNavigator, DefaultLifecycleObserver {

    private val disposables = CompositeDisposable()

    init {
        // Registering here is what makes onDestroy run, so a navigator built without a live
        // lifecycle would never drop its subscriptions.
        lifecycle.addObserver(this)
    }

    override fun showFaqsWithContactUs() {
        showFaq(Support.EnableContactUs.ALWAYS)
    }

    override fun showFaqsWithoutContactUs() {
        showFaq(Support.EnableContactUs.NEVER)
    }

    override fun showConversation() {
        disposables += createConfigWithMetadata()
            .subscribe { configBuilder ->
                Support.showConversation(activity, configBuilder.build())
            }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // clear rather than dispose keeps the composite usable, so calls made after this still
        // subscribe normally.
        disposables.clear()
    }

    /**
     * Every call builds a fresh builder, so contact-us settings from one FAQ call never leak into
     * the next screen.
     */
    private fun createConfigWithMetadata(): Single<ApiConfig.Builder> {
        return issueFieldsProvider.getIssueFields()
            .map(::createApiConfigBuilder)
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun createApiConfigBuilder(issueFields: List<HelpshiftIssueField>) =
        ApiConfig.Builder()
            .setEnableFullPrivacy(true)
            .setCustomIssueFields(issueFields.map(::toPair).toMap())

    private fun showFaq(enableContactUs: Int) {
        disposables += createConfigWithMetadata()
            .subscribe { configBuilder ->
                configBuilder.setEnableContactUs(enableContactUs)
                Support.showFAQs(activity, configBuilder.build())
            }
    }

    /**
     * A field with name n, type t and value v becomes n to arrayOf(t, v.toString()). If two fields
     * share a name, toMap keeps the later one.
     */
    private fun toPair(field: HelpshiftIssueField) = field.name to field.run { arrayOf(type, value.toString()) }
}
