package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for each app (one getter per
 * instance binding adapter). This app declares no instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
