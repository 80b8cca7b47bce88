/*
 * Binds SearchContentActivity as android.app.Activity inside the activity subcomponent, so
 * providers in SearchContentActivityProviderModule that take an Activity receive the running
 * search screen.
 */
package com.ralleria.android.neutron.search.content.internal.dagger

import android.app.Activity
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.ralleria.android.neutron.search.content.internal.SearchContentActivity
import dagger.Binds
import dagger.Module

/**
 * The search screen's activity also serves as the plain Activity that its provider module takes.
 */
@Module(includes = [SearchContentActivityProviderModule::class])
abstract class SearchContentActivityModule {

    @ActivityScope
    @Binds
    abstract fun bindActivity(activity: SearchContentActivity): Activity
}
