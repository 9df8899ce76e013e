// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served here;
// the real one is generated per app). This app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
