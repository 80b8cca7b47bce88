/*
 * Registers a Dagger subcomponent that injects PavEventsProcessingService. It adds the
 * subcomponent's factory to the class-keyed AndroidInjector factory map under
 * PavEventsProcessingService.class. Unlike the activity and fragment subcomponents, this one
 * carries no scope annotation and names no modules.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.ralleria.android.neutron.pav.internal.ipc.PavEventsProcessingService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PavInternalModule_ContributePavEventsProcessingService.PavEventsProcessingServiceSubcomponent.class)
public abstract class PavInternalModule_ContributePavEventsProcessingService {
    @Subcomponent
    public interface PavEventsProcessingServiceSubcomponent extends AndroidInjector<PavEventsProcessingService> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PavEventsProcessingService> { }
    }

    /**
     * The private constructor prevents instances of this annotation-only module.
     */
    private PavInternalModule_ContributePavEventsProcessingService() {}



    @Binds
    @IntoMap
    @ClassKey(PavEventsProcessingService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PavEventsProcessingServiceSubcomponent.Factory factory);
}
