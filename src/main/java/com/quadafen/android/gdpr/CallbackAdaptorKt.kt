/*
 * Wraps an EvidonCallback in a CallbackAdaptor so the SDK can call it.
 */
@file:JvmName("CallbackAdaptorKt")

package com.quadafen.android.gdpr

import com.evidon.privacy.appnoticesdk.callbacks.AppNotice_Callback

internal fun EvidonCallback.adapt(): AppNotice_Callback = CallbackAdaptor(this)
