@file:JvmName("DefaultAreContentsSameKt")

package com.sybenia.android.neutron.bindableadapter

/** Items have the same contents when they are equal; positions are ignored. */
val defaultAreContentsSame: (BindableAdapterItem, BindableAdapterItem, Int, Int) -> Boolean = DefaultAreContentsSame
