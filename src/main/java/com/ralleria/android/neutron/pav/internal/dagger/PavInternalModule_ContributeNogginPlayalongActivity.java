/*
 * Registers a Dagger subcomponent, scoped with ActivityScope and built from
 * NeutronPlayAlongActivityModule, that injects NeutronPlayalongActivity. The binding method adds
 * the subcomponent's factory to the class-keyed map of AndroidInjector factories. The activity can
 * then be injected by looking up NeutronPlayalongActivity.class.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.ralleria.android.neutron.pav.internal.ui.NeutronPlayalongActivity;
import com.quadafen.playplex.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PavInternalModule_ContributeNogginPlayalongActivity.NeutronPlayalongActivitySubcomponent.class)
public abstract class PavInternalModule_ContributeNogginPlayalongActivity {
    @ActivityScope
    @Subcomponent(modules = NeutronPlayAlongActivityModule.class)
    public interface NeutronPlayalongActivitySubcomponent extends AndroidInjector<NeutronPlayalongActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<NeutronPlayalongActivity> { }
    }

    /**
     * The private constructor prevents instances; the module is used only through its annotations.
     */
    private PavInternalModule_ContributeNogginPlayalongActivity() {}



    @Binds
    @IntoMap
    @ClassKey(NeutronPlayalongActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NeutronPlayalongActivitySubcomponent.Factory factory);
}
