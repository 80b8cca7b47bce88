package com.ralleria.android.neutron.helpshift.integrationapi

/**
 * Value is Any so one class holds strings, ints and booleans; type is the short kind code the
 * factories set: sl, ml, n, dd or b.
 */
data class HelpshiftIssueField(val name: String, val value: Any, val type: String) {
    companion object {
        fun createSingleLine(name: String, value: String) =
            HelpshiftIssueField(name, value, "sl")

        fun createMultiLine(name: String, value: String) =
            HelpshiftIssueField(name, value, "ml")

        fun createNumber(name: String, value: Int) =
            HelpshiftIssueField(name, value, "n")

        fun createDropDown(name: String, value: String) =
            HelpshiftIssueField(name, value, "dd")

        fun createBoolean(name: String, value: Boolean) =
            HelpshiftIssueField(name, value, "b")
    }
}
