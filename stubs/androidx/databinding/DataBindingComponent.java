// Stand-in for androidx.databinding.DataBindingComponent (androidx databinding runtime, not served):
// the per-app component interface; this app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
