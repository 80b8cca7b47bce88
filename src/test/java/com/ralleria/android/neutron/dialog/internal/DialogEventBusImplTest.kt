/*
 * Subscribes four test observers to the shared DialogEventBusImpl object, two of them with the
 * same subscriber and tag. It then sends one event for that tag and checks which observers
 * received it.
 */
package com.ralleria.android.neutron.dialog.internal

import com.ralleria.android.neutron.modulesapi.dialog.ConfirmationDialogEvent
import org.junit.Test

class DialogEventBusImplTest {

    @Test
    fun anEventReachesEverySubscriberOfItsDialogTagAndOnlyTheLatestSubscriptionPerSubscriber() {
        val first = DialogEventBusImpl.getEvents("screen", "signOut").test()
        val other = DialogEventBusImpl.getEvents("account", "signOut").test()
        val otherDialog = DialogEventBusImpl.getEvents("screen", "deleteAll").test()
        // Same subscriber and tag as first. From here on first receives nothing, even though it
        // was never disposed.
        val replacing = DialogEventBusImpl.getEvents("screen", "signOut").test()

        DialogEventBusImpl.sendEvent("signOut", ConfirmationDialogEvent.PositiveButtonClickedEvent)

        replacing.assertValues(ConfirmationDialogEvent.PositiveButtonClickedEvent)
        other.assertValues(ConfirmationDialogEvent.PositiveButtonClickedEvent)
        first.assertNoValues()
        // A different tag under the same subscriber is unaffected by the signOut event.
        otherDialog.assertNoValues()
    }
}
