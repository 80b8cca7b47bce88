/*
 * Lists the three ways form validation errors can surface, and callers choose one per form.
 */
package com.ralleria.android.neutron.auth.usecase.commons

/**
 * How a form shows a ValidationError: a message under every invalid field, the message under the last
 * invalid field only (the others highlighted), or nothing.
 */
enum class ErrorDisplayStrategyType {
    DISPLAY_ALL,
    DISPLAY_LAST,
    DISPLAY_NONE
}
