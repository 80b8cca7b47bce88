/*
 * Extension functions give fragments and activities a Lazy handle on a ViewModel kept in the
 * ViewModelStore of the fragment itself or of its host activity. Each one builds its factory and
 * resolves the model only inside the lazy initializer. The reified type argument picks the class
 * the provider looks up, so a model already stored for that class is returned and the factory's
 * create is skipped.
 */
package com.ralleria.android.neutron.commons.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.get
import com.ralleria.android.neutron.commons.dagger.ViewModelScopeComponent
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Provider

/**
 * Returns a ViewModelScopeHolder that the supplied Factory builds and injects the first time it is
 * created; later reads from the same fragment's store get the stored holder back.
 */
inline fun <
    reified Holder : ViewModelScopeHolder,
    Component : ViewModelScopeComponent<Holder>
    > Fragment.loadViewModelScopeHolder(noinline factoryProvider: () -> ViewModelScopeHolder.Factory<Holder, Component>): Lazy<Holder> {
    // factoryProvider is invoked each time this initializer runs, even when the store already
    // holds a holder and the factory goes unused.
    return unsafeLazy {
        ViewModelProviders.of(this, factoryProvider.invoke()).get()
    }
}
/**
 * Same as the fragment version, but the holder is kept in the activity's store, so it outlives any
 * single fragment.
 */
inline fun <
    reified Holder : ViewModelScopeHolder,
    Component : ViewModelScopeComponent<Holder>
    > FragmentActivity.loadViewModelScopeHolder(noinline factoryProvider: () -> ViewModelScopeHolder.Factory<Holder, Component>): Lazy<Holder> {
    return unsafeLazy {
        ViewModelProviders.of(this, factoryProvider.invoke()).get()
    }
}

inline fun <reified T : ViewModel> Fragment.loadScopedViewModel(noinline factoryProvider: () -> ScopedViewModelFactory<T>): Lazy<T> {
    return unsafeLazy {
        ViewModelProviders.of(this, factoryProvider.invoke()).get()
    }
}

inline fun <reified T : ViewModel> FragmentActivity.loadScopedViewModel(noinline factoryProvider: () -> ScopedViewModelFactory<T>): Lazy<T> {
    return unsafeLazy {
        ViewModelProviders.of(this, factoryProvider.invoke()).get()
    }
}

inline fun <reified T : ViewModel> Fragment.loadViewModel(noinline factoryProvider: () -> ViewModelFactory<T>): Lazy<T> {
    return unsafeLazy {
        ViewModelProviders.of(this, factoryProvider.invoke()).get()
    }
}

inline fun <reified T : ViewModel> Fragment.loadUnscopedViewModel(noinline factoryProvider: () -> UnscopedViewModelFactory<T>): Lazy<T> {
    return unsafeLazy {
        ViewModelProviders.of(this, factoryProvider.invoke()).get()
    }
}

/**
 * Uses the host activity's store, so fragments of one activity asking for the same class share one
 * instance. requireActivity throws IllegalStateException if the Lazy is first read while the
 * fragment is detached.
 */
inline fun <reified T : ViewModel> Fragment.loadActivityViewModel(noinline factoryProvider: () -> ViewModelFactory<T>): Lazy<T> {
    return unsafeLazy {
        ViewModelProviders.of(requireActivity(), factoryProvider.invoke()).get()
    }
}

inline fun <reified T : ViewModel> FragmentActivity.loadUnscopedViewModel(noinline factoryProvider: () -> UnscopedViewModelFactory<T>): Lazy<T> {
    return unsafeLazy {
        ViewModelProviders.of(this, factoryProvider.invoke()).get()
    }
}

inline fun <reified T : ViewModel> FragmentActivity.loadViewModel(noinline factoryProvider: () -> ViewModelFactory<T>): Lazy<T> {
    return unsafeLazy {
        ViewModelProviders.of(this, factoryProvider.invoke()).get()
    }
}

/**
 * No factory is passed, so the provider's default factory must be able to construct T on its own.
 */
inline fun <reified T : ViewModel> FragmentActivity.loadViewModel(): Lazy<T> {
    return unsafeLazy {
        ViewModelProviders.of(this).get()
    }
}

/**
 * vmCreator runs with the wrapper's factory as its receiver to build the model. Because that call
 * sits inside a Provider given to ViewModelFactory, neither assistedVMFactoryWrapper nor vmCreator
 * runs when the store already holds a ViewModelT.
 */
inline fun <
    reified ViewModelT : ViewModel,
    ViewModelFactoryT : AssistedViewModelFactory
    > FragmentActivity.loadViewModel(noinline assistedVMFactoryWrapper: () -> AssistedViewModelFactoryWrapper<ViewModelFactoryT>,
                                     noinline vmCreator: ViewModelFactoryT.() -> ViewModelT): Lazy<ViewModelT> {
    return unsafeLazy {
        val factory = ViewModelFactory(Provider { assistedVMFactoryWrapper.invoke().factory.vmCreator() })
        ViewModelProviders.of(this, factory).get()
    }
}

inline fun <
    reified ViewModelT : ViewModel,
    ViewModelFactoryT : AssistedViewModelFactory
    > FragmentActivity.loadUnscopedViewModel(noinline assistedVMFactoryWrapper: () -> UnscopedAssistedViewModelFactoryWrapper<ViewModelFactoryT>,
                                             noinline vmCreator: ViewModelFactoryT.() -> ViewModelT): Lazy<ViewModelT> {
    return unsafeLazy {
        val factory = ViewModelFactory(Provider { assistedVMFactoryWrapper.invoke().factory.vmCreator() })
        ViewModelProviders.of(this, factory).get()
    }
}

inline fun <
    reified ViewModelT : ViewModel,
    ViewModelFactoryT : AssistedViewModelFactory
    > Fragment.loadViewModel(noinline assistedVMFactoryWrapper: () -> AssistedViewModelFactoryWrapper<ViewModelFactoryT>,
                             noinline vmCreator: ViewModelFactoryT.() -> ViewModelT): Lazy<ViewModelT> {
    return unsafeLazy {
        val factory = ViewModelFactory(Provider { assistedVMFactoryWrapper.invoke().factory.vmCreator() })
        ViewModelProviders.of(this, factory).get()
    }
}

/**
 * Activity-scoped assisted variant: the model is shared through the host activity's store, and
 * requireActivity needs the fragment attached when the Lazy is first read.
 */
inline fun <
    reified ViewModelT : ViewModel,
    ViewModelFactoryT : AssistedViewModelFactory
    > Fragment.loadActivityViewModel(noinline assistedVMFactoryWrapper: () -> AssistedViewModelFactoryWrapper<ViewModelFactoryT>,
                                     noinline vmCreator: ViewModelFactoryT.() -> ViewModelT): Lazy<ViewModelT> {
    return unsafeLazy {
        val factory = ViewModelFactory(Provider { assistedVMFactoryWrapper.invoke().factory.vmCreator() })
        ViewModelProviders.of(requireActivity(), factory).get()
    }
}
