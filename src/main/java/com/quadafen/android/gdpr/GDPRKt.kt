@file:JvmName("GDPRKt")

package com.quadafen.android.gdpr

// This flag is not read anywhere.
private const val GDPR_ENABLED = true
