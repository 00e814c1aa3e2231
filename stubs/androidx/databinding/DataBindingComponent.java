// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served):
// the interface that a build's binding adapters hang on. This app declares no adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
