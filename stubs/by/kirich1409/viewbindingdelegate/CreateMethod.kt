// Stand-in for ViewBindingPropertyDelegate's CreateMethod (the reflection artifact that holds it
// is not served here; the served noreflection 1.5.9 lacks it): how a viewBinding delegate gets
// its binding. The code only binds views that already exist.
package by.kirich1409.viewbindingdelegate

enum class CreateMethod {
    /** The binding class's static bind(View) on the existing view. */
    BIND
}
