package com.ralleria.android.neutron.core.glide.pinned

import com.bumptech.glide.load.model.GlideUrl

/**
 * An image address whose bytes are kept on disk once fetched (see PinnedModelLoader), so the image
 * still shows when the network is gone. Being a GlideUrl, it is also its own cache key.
 */
class PinnedUrl(url: String) : GlideUrl(url)
