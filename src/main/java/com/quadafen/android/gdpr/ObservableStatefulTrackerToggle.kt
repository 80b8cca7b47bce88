package com.quadafen.android.gdpr

import io.reactivex.ObservableSource

/**
 * A stateful toggle whose state changes can be observed.
 */
interface ObservableStatefulTrackerToggle : StatefulTrackerToggle, ObservableSource<State>
