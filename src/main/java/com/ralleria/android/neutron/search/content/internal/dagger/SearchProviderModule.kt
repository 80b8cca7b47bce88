/*
 * Dagger module for the recent-search repository: RecentSearchRepositoryImpl is built from the
 * recent-search DAO and a current-time source. @Singleton makes the component hand that one
 * instance to every consumer of RecentSearchRepository.
 */
package com.ralleria.android.neutron.search.content.internal.dagger

import com.sybenia.shared.datetime.CurrentTimeProvider
import com.ralleria.android.neutron.search.content.integrationapi.dao.RecentSearchDao
import com.ralleria.android.neutron.search.content.internal.repository.RecentSearchRepository
import com.ralleria.android.neutron.search.content.internal.repository.RecentSearchRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SearchProviderModule {

    @Provides
    @Singleton
    fun provideRecentSearchRepository(
        recentSearchDao: RecentSearchDao,
        timeProvider: CurrentTimeProvider
    ): RecentSearchRepository {
        return RecentSearchRepositoryImpl(recentSearchDao, timeProvider)
    }
}
