package android.databinding;

/**
 * Stand-in for the shrunk data-binding library's DataBindingComponent, which no registry serves.
 */
public interface e {
}
