/*
 * Supplies the view-model scope bindings: the related-state observable handed in when the module
 * is constructed, and SearchReportMapper mapped to ConvertedSearchReportMapper.
 */
package com.ralleria.android.neutron.player.dagger

import com.ralleria.android.neutron.modulesapi.related.video.RelatedSharedState
import com.ralleria.android.neutron.modulesapi.search.ConvertedSearchReportMapper
import com.ralleria.android.neutron.modulesapi.search.SearchReportMapper
import com.quadafen.playplex.dagger.scope.ViewModelScope

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

@Module
class VideoViewModelScopeModule(
    private val relatedSharedStateObservable: Observable<RelatedSharedState>
) {
    @ViewModelScope
    @Provides
    fun provideRelatedSharedStateObservable(): Observable<RelatedSharedState> = relatedSharedStateObservable

    /**
     * This binding is unscoped, so the alias adds no caching of its own and the instance's
     * lifetime follows ConvertedSearchReportMapper's binding.
     */
    @Provides
    fun provideSearchReportMapper(convertedSearchReportMapper: ConvertedSearchReportMapper) : SearchReportMapper = convertedSearchReportMapper
}
