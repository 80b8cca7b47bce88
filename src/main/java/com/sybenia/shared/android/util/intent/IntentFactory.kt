/*
 * Builds Intent objects. The action-and-Uri overloads start from create(). The chooser overload
 * stores its title and target intent as ACTION_CHOOSER extras. The file-and-type and
 * context-and-class overloads call Intent constructors directly.
 */
package com.sybenia.shared.android.util.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File
import javax.inject.Inject

class IntentFactory @Inject constructor() {
    fun create() = Intent()

    /**
     * The string is parsed with Uri.parse, then passed to the Uri overload.
     */
    fun create(action: String, uri: String): Intent =
            create(action, Uri.parse(uri))

    fun create(action: String, uri: Uri): Intent =
            create().apply {
                this.action = action
                data = uri
            }

    fun create(actionView: String, file: File, type: String) =
            Intent(actionView).apply {
                setDataAndType(Uri.fromFile(file), type)
            }

    fun createChooser() = Intent()

    fun createChooser(target: Intent, title: CharSequence): Intent =
            createChooser().apply {
                action = Intent.ACTION_CHOOSER
                putExtra(Intent.EXTRA_TITLE, title)
                putExtra(Intent.EXTRA_INTENT, target)
            }

    fun create(context: Context, clazz: Class<out Context>) =
            Intent(context, clazz)
}
