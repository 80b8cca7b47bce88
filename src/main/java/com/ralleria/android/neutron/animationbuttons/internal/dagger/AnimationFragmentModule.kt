/*
 * Fragment-level Dagger module that only includes the AssistedInject bindings module.
 */
package com.ralleria.android.neutron.animationbuttons.internal.dagger

import dagger.Module

@Module(includes = [AssistedInject_AnimationFragmentModule::class])
internal class AnimationFragmentModule
