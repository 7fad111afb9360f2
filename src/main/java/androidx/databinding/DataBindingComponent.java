package androidx.databinding;

/**
 * Supplies instance binding adapters to the bindings. Every adapter of this app is static, so it
 * declares no getter and any implementation will do.
 */
public interface DataBindingComponent {
}
