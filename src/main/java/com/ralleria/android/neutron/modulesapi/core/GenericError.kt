package com.ralleria.android.neutron.modulesapi.core

/**
 * A failure whose cause the caller doesn't need to tell apart.
 */
class GenericError
