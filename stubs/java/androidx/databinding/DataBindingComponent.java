// Stand-in for androidx.databinding's DataBindingComponent (the data-binding runtime, not served).
package androidx.databinding;

public interface DataBindingComponent {
}
