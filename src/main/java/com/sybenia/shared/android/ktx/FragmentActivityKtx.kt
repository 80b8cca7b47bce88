/*
 * Commits fragment transactions on the support FragmentManager, by default into
 * android.R.id.content. commit is asynchronous, so the fragment attaches after return.
 */
package com.sybenia.shared.android.ktx

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

fun FragmentActivity.addFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction()
        .add(android.R.id.content, fragment)
        .commit()
}

fun FragmentActivity.replaceFragment(fragment: Fragment, addBackStack: Boolean = false, @IdRes containerViewId: Int = android.R.id.content) {
    val fragmentTransaction: FragmentTransaction =
        supportFragmentManager.beginTransaction()
            .replace(containerViewId, fragment)
    // The entry has a null name, so popping the back stack undoes this replace.
    if (addBackStack) {
        fragmentTransaction.addToBackStack(null)
    }
    fragmentTransaction.commit()
}
