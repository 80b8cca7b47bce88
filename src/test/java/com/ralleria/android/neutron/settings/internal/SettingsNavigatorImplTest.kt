/*
 * Checks that SettingsNavigatorImpl starts SettingsActivity from the given activity with the
 * policy type and the policy as parcelable extras under fixed keys. The extras provider returns
 * null, so only the navigator's own extras are present. The bundle is written to a Parcel and read
 * back before the asserts, so both values must survive real parceling and are not just read from
 * the in-memory map.
 */
package com.ralleria.android.neutron.settings.internal

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType
import com.ralleria.android.neutron.modulesapi.common.ActivityExtrasProvider
import com.ralleria.android.neutron.reporting.management.integrationapi.bento.NavIdParamUpdaterImpl
import com.ralleria.android.neutron.settings.SettingsActivity
import com.ralleria.android.neutron.settings.internal.reporting.SettingsReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsNavigatorImplTest {

    @Test
    fun aLegalDocumentOpensTheSettingsScreenWithTheDocumentItWasGiven() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val navigator = SettingsNavigatorImpl(activity, object : ActivityExtrasProvider {
            override fun provide(activity: Activity): Bundle? = null
        }, SettingsReporter(NavIdParamUpdaterImpl()))

        navigator.showLegalContent(PolicyType.TERMS_CONDITIONS, Policy(content = "Be kind.", title = "Terms"))

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        // the extras cross a process boundary as a parcel
        val parcel = Parcel.obtain()
        intent.extras!!.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The recreated bundle needs a class loader that knows Policy; without it getParcelable
        // can't resolve the app's parcelable classes while unparceling.
        val extras = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = Policy::class.java.classLoader }
        assertEquals(PolicyType.TERMS_CONDITIONS, extras.getParcelable<PolicyType>("extra_policy_type"))
        assertEquals(Policy(content = "Be kind.", title = "Terms"), extras.getParcelable<Policy>("extra_policy"))
    }
}
