package androidx.databinding;

/**
 * The component that the data-binding compiler generates into the app. It has one getter for each
 * class that declares instance binding adapters; this app's layouts use none, so it has no members.
 * The binding classes take it as their first constructor argument.
 */
public interface DataBindingComponent {
}
