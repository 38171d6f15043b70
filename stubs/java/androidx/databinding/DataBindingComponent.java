// Stands in for the data-binding runtime's DataBindingComponent (androidx.databinding), which no
// registry serves. The app's layouts use only static binding adapters, so a component carries no
// adapter instances: it is the type the binding classes pass along, and null by default.
package androidx.databinding;

public interface DataBindingComponent {
}
