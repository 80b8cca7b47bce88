package com.quadafen.playplex.domain.model

import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.main.model.CoreModelResult

/**
 * Only the listed model kinds carry images; any other result yields an empty list.
 */
val CoreModel.images: List<Image>
    get() = getResult(CoreModelResult.whenSome(
        seriesItem = { it.images },
        episode = { it.images },
        clip = { it.images },
        game = { it.images },
        videoGame = { it.images },
        orElse = { emptyList() }
    ))
