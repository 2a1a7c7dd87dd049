/* Stand-in for the DataBindingComponent the data binding compiler generates: the app binds with
 * static adapters only, so it has no members. */
package androidx.databinding;

public interface DataBindingComponent {
}
