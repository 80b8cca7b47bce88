package com.quadafen.playplex.domain.model

/**
 * A legal document (privacy policy, terms...) as the policy feed gives it.
 */
data class Policy(
    val text: String = "",
    val title: String = ""
) {
    companion object {
        @JvmField
        val NONE = Policy()
    }
}
