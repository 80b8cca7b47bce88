package com.ralleria.android.neutron.modulesapi.agegate

/**
 * Makes the handlers for age gate links inside annotated text.
 */
interface AgeGateAnnotationSpanHandlerFactory
