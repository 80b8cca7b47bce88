/*
 * Table and column names shared by the dependency entity's annotations and queries.
 */
package com.ralleria.android.neutron.pav.db.integrationapi

object DependenciesSchema {
    object Columns {
        const val PAV_ID = "pavId"
        const val CAL_NAME = "calName"
    }

    const val TABLE_NAME = "download_common_library_dependencies"
}
