/*
 * Adds no members; a separate type lets password checks be injected on their own.
 */
package com.ralleria.android.neutron.modulesapi.account


interface PasswordFormatValidator : FieldValidator
