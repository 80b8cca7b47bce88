/*
 * @Binds creates no object of its own: both Activity and SearchActivity resolve to the
 * SearchMvpdActivity already in the graph, which must therefore extend SearchActivity. Both
 * bindings are ActivityScope and live as long as the activity's component.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import android.app.Activity
import com.ralleria.android.neutron.search.internal.SearchActivity
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Binds
import dagger.Module

/**
 * The bindings of one SearchMvpdActivity: the activity under the types its navigators ask for, and
 * the rest from SearchMvpdActivityProviderModule.
 */
@Module(includes = [SearchMvpdActivityProviderModule::class])
abstract class SearchMvpdActivityModule {

    @ActivityScope
    @Binds
    abstract fun activity(searchMvpdActivity: SearchMvpdActivity): Activity

    @ActivityScope
    @Binds
    abstract fun searchActivity(searchMvpdActivity: SearchMvpdActivity): SearchActivity
}
