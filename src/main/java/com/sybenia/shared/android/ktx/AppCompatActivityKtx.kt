/*
 * Looks up fragments in this activity's support fragment manager, either by tag or by container
 * id; a lookup with no match yields null.
 */
package com.sybenia.shared.android.ktx

import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.findFragmentByTag(tag: String) = supportFragmentManager.findFragmentByTag(tag)
fun AppCompatActivity.findFragmentById(id: Int) = supportFragmentManager.findFragmentById(id)
