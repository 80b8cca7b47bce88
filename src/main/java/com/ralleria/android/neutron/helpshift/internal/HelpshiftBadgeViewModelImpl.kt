/*
 * Turns the stream of Helpshift notification counts into badge state: each emitted count is
 * written to messageCount on the main thread, and both badge LiveData are mapped from it. The
 * subscription starts in the constructor and ends in onCleared.
 */
package com.ralleria.android.neutron.helpshift.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.neutron.modulesapi.common.BadgeViewModel
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNotificationsCountProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

/**
 * Counts from 1 to 9 are shown as digits, and 10 and above fall through to the capped label.
 */
private val BADGE_RANGE = 1..9

class HelpshiftBadgeViewModelImpl @Inject constructor(
    private val helpshiftNotificationsCountProvider: HelpshiftNotificationsCountProvider
) : BadgeViewModel() {
    val messageCount: NonNullMutableLiveData<Int> = mutableLiveData(0)
    override val badgeVisibility: LiveData<Boolean> = messageCount.map { it > 0 }
    /**
     * The mapper ignores its argument and rereads messageCount.value, which already holds the new
     * count when the map runs.
     */
    override val badgeText: LiveData<String> = messageCount.map { provideBadgeText() }
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    init {
        setupNotificationCount()
    }

    private fun setupNotificationCount() {
        disposables += helpshiftNotificationsCountProvider.notificationsCount
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { messageCount.value = it }
    }

    // Empty for no messages, the count within the range, otherwise a capped label
    private fun provideBadgeText() = when (val count = messageCount.value!!) {
        // For example, 0 gives an empty string, 7 gives "7" and 12 gives "9+".
        0 -> ""
        in BADGE_RANGE -> count.toString()
        else -> "9+"
    }
}
