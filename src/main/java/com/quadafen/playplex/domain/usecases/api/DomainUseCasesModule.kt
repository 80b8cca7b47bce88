/*
 * Tells Dagger which concrete class to supply whenever one of the domain use-case interfaces is
 * injected, so callers depend only on the interfaces. Each abstract method is a @Binds
 * declaration. Dagger never calls it; it reads the parameter type as the implementation and the
 * return type as the interface, and checks at compile time that the first is a subtype of the
 * second. Each implementation must itself be constructible by Dagger, as the @Inject constructors
 * on the shown ones are.
 */
package com.quadafen.playplex.domain.usecases.api

import com.quadafen.playplex.domain.usecases.GetPageSizeUseCaseImpl
import com.quadafen.playplex.domain.usecases.GetPolicyInfoUseCaseImpl
import com.quadafen.playplex.domain.usecases.GetPolicyUseCaseImpl
import com.quadafen.playplex.domain.usecases.internal.GetEpisodeByNumberUseCaseImpl
import com.quadafen.playplex.domain.usecases.internal.GetEpisodeFromLastSeasonUseCaseImpl
import com.quadafen.playplex.domain.usecases.internal.GetEpisodeUseCaseImpl
import com.quadafen.playplex.domain.usecases.internal.GetEpisodesFromSeasonUseCaseImpl
import com.quadafen.playplex.domain.usecases.internal.GetEpisodesFromUrlUseCaseImpl
import com.quadafen.playplex.domain.usecases.internal.GetNextEpisodeUseCaseProviderImpl
import com.quadafen.playplex.domain.usecases.internal.GetOldestSeasonUseCaseImpl
import com.quadafen.playplex.domain.usecases.internal.GetSeasonsForLongFormUseCaseImpl
import com.quadafen.playplex.domain.usecases.internal.GetSeriesUseCaseImpl
import com.quadafen.playplex.domain.usecases.internal.GetSingleContentUseCaseImpl
import com.quadafen.playplex.domain.usecases.livetv.StreamCountUseCase
import com.quadafen.playplex.domain.usecases.screen.GetScreenModulesUseCaseImpl
import com.quadafen.playplex.domain.usecases.search.FetchSearchItemsUseCaseImpl
import com.quadafen.playplex.tv.modulesapi.domainusecases.FetchSearchItemsUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodeByNumberUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodeFromLastSeasonUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodeUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodesFromSeasonUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodesFromUrlUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetNextEpisodeUseCaseProvider
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetOldestSeasonUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetPageSizeUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetPolicyInfoUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetPolicyUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetScreenModulesUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSeasonsForLongFormUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSeriesUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSingleContentUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.StreamCountProvider

import dagger.Binds
import dagger.Module

@Module
abstract class DomainUseCasesModule {

    /**
     * No binding here carries a scope annotation, so whether an implementation is shared or
     * created anew for each injection depends on the implementation class.
     */
    @Binds
    abstract fun bindGetScreenModulesUseCase(impl: GetScreenModulesUseCaseImpl): GetScreenModulesUseCase

    @Binds
    abstract fun bindGetPolicyUseCase(getPolicyUseCaseImpl: GetPolicyUseCaseImpl): GetPolicyUseCase

    @Binds
    abstract fun bindGetPageSizeUseCase(impl: GetPageSizeUseCaseImpl): GetPageSizeUseCase

    /**
     * The internal modifier only limits which Kotlin code may call this method; it does not remove
     * the binding from the Dagger graph.
     */
    @Binds
    internal abstract fun bindGetEpisodeFromLastSeasonUseCase(impl: GetEpisodeFromLastSeasonUseCaseImpl): GetEpisodeFromLastSeasonUseCase

    @Binds
    internal abstract fun bindGetPolicyInfoUseCase(impl: GetPolicyInfoUseCaseImpl): GetPolicyInfoUseCase

    @Binds
    internal abstract fun bindGetNextEpisodeUseCaseProvider(impl: GetNextEpisodeUseCaseProviderImpl):
            GetNextEpisodeUseCaseProvider

    /**
     * Here the implementation's name does not follow the Impl pattern: injecting
     * StreamCountProvider yields a StreamCountUseCase.
     */
    @Binds
    abstract fun bindStreamCountProvider(impl: StreamCountUseCase): StreamCountProvider

    @Binds
    abstract fun bindFetchSearchItemsUseCase(impl: FetchSearchItemsUseCaseImpl): FetchSearchItemsUseCase

    /**
     * GetEpisodeFromLastSeasonUseCaseImpl gets its GetEpisodeByNumberUseCase through this binding.
     * GetEpisodeByNumberUseCaseImpl in turn needs the GetEpisodesFromSeasonUseCase bound below, so
     * removing either binding breaks graph generation at compile time.
     */
    @Binds
    internal abstract fun bindGetEpisodeByNumberUseCase(impl: GetEpisodeByNumberUseCaseImpl):
            GetEpisodeByNumberUseCase

    @Binds
    internal abstract fun bindGetOldestSeasonUseCase(impl: GetOldestSeasonUseCaseImpl): GetOldestSeasonUseCase

    @Binds
    internal abstract fun bindGetSeriesUseCase(impl: GetSeriesUseCaseImpl): GetSeriesUseCase

    @Binds
    internal abstract fun bindGetSeasonsForLongFormUseCase(impl: GetSeasonsForLongFormUseCaseImpl):
            GetSeasonsForLongFormUseCase

    @Binds
    internal abstract fun bindGetEpisodesFromSeasonUseCase(impl: GetEpisodesFromSeasonUseCaseImpl):
            GetEpisodesFromSeasonUseCase

    /**
     * GetEpisodeUseCaseImpl reads the cached configuration through Repository, so Repository must
     * also be provided somewhere in the same component.
     */
    @Binds
    internal abstract fun bindGetEpisodeUseCase(impl: GetEpisodeUseCaseImpl): GetEpisodeUseCase

    @Binds
    internal abstract fun bindGetSingleContentUseCase(impl: GetSingleContentUseCaseImpl): GetSingleContentUseCase

    @Binds
    internal abstract fun bindGetEpisodesFromUrlUseCase(impl: GetEpisodesFromUrlUseCaseImpl): GetEpisodesFromUrlUseCase
}
