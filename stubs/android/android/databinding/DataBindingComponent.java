// Stand-in for the data-binding runtime (android.databinding library 3.1, not served by any registry): the component interface that bindings and DataBindingUtil pass around.
package android.databinding;

/**
 * Holder of instance binding adapters. The app declares none, so this interface has no methods;
 * bindings receive it (usually null) and hand it on unchanged.
 */
public interface DataBindingComponent {
}
