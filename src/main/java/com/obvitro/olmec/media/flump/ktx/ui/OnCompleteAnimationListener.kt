/*
 * Adapts a Kotlin lambda to FlumpAnimationView's rendering listener: completion calls the lambda,
 * and texture errors are ignored.
 */
package com.obvitro.olmec.media.flump.ktx.ui

import com.obvitro.olmec.media.flump.models.FlumpTexture
import com.obvitro.olmec.media.flump.ui.FlumpAnimationView
import com.obvitro.olmec.media.flump.ui.Texture

/**
 * Listens for the complete animation event from an [FlumpAnimationView].
 */
class OnCompleteAnimationListener(private val onComplete: () -> Unit) : FlumpAnimationView.OnAnimationRenderingListener {
    /**
     * Texture data errors are dropped without logging, so the only signal a caller gets is
     * completion.
     */
    override fun onInvalidTextureDataError(
            textureMap: Map<String, FlumpTexture>?,
            atlasTextureMap: Map<String, Texture>?,
            libraryTextures: Map<String, FlumpTexture>?,
            problemTextureMapKey: String?,
            problemAtlasTextureMapKey: String?,
            atlases: List<String>?) {
        // do nothing for now.
    }

    override fun onAnimationComplete() {
        onComplete()
    }
}
