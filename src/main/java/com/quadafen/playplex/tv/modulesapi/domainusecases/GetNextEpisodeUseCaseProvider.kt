package com.quadafen.playplex.tv.modulesapi.domainusecases

/**
 * Next-episode lookup that picks the rule that fits the series.
 */
interface GetNextEpisodeUseCaseProvider : IGetNextEpisodeUseCase
