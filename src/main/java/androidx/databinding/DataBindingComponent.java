package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates with one getter per class
 * holding instance binding adapters. Every binding adapter of the app is a static (top-level)
 * function, so the component has no getters; bindings receive it and pass it on.
 */
public interface DataBindingComponent {
}
