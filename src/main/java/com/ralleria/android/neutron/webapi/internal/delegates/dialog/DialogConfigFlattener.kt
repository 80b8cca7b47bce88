package com.ralleria.android.neutron.webapi.internal.delegates.dialog

import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.webapi.internal.dialog.DialogConfig

/**
 * Reads the dialog description a page sends as JSON.
 */
internal fun createDialogConfigFlattener(entityFlattenerFactory: EntityFlattener.Factory): EntityFlattener<DialogConfig> =
    entityFlattenerFactory.create(DialogConfig::class)
