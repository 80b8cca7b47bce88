package com.ralleria.android.pinner.model

/**
 * Configuration a realizer uses to build the data it shows; each realizer type defines its own
 * subtype (for example ToastRealizer.ToastRealizerDataCreator).
 */
interface RealizerDataCreatorConfig
