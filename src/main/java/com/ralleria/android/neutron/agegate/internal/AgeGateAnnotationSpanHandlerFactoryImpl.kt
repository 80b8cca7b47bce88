package com.ralleria.android.neutron.agegate.internal

import com.ralleria.android.neutron.modulesapi.agegate.AgeGateAnnotationSpanHandlerFactory

/**
 * The age gate's implementation of [AgeGateAnnotationSpanHandlerFactory]; the interface declares
 * no members yet, so there is nothing to implement.
 */
class AgeGateAnnotationSpanHandlerFactoryImpl : AgeGateAnnotationSpanHandlerFactory
