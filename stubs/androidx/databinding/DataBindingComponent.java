// Stand-in for the androidx.databinding runtime (databinding-runtime): DataBindingComponent.
package androidx.databinding;

/**
 * Holds the instance binding adapters of an app. This app's adapters are all static, so it has no
 * members.
 */
public interface DataBindingComponent {
}
