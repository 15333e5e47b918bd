// Stand-in for the reflection forms of ViewBindingPropertyDelegate's viewBinding (the artifact
// that holds them is not served here): they find the binding class's static bind(View) and hand
// on to the served noreflection 1.5.9 delegates, which bind lazily and, for fragments, drop the
// binding with the view.
package by.kirich1409.viewbindingdelegate

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

/** The binding class's static bind(View) as a factory. */
@PublishedApi
internal fun <T : ViewBinding> binderOf(viewBindingClass: Class<T>): (View) -> T {
    val bind = viewBindingClass.getMethod("bind", View::class.java)
    return { view -> viewBindingClass.cast(bind.invoke(null, view))!! }
}

/** Binds the fragment's view; onViewDestroyed runs when the view goes away. */
fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingClass: Class<T>,
    createMethod: CreateMethod = CreateMethod.BIND,
    onViewDestroyed: (T) -> Unit = emptyVbCallback(),
): ViewBindingProperty<Fragment, T> =
    viewBinding(vbFactory = binderOf(viewBindingClass), onViewDestroyed = onViewDestroyed)

inline fun <reified T : ViewBinding> Fragment.viewBinding(
    createMethod: CreateMethod = CreateMethod.BIND,
): ViewBindingProperty<Fragment, T> = viewBinding(T::class.java, createMethod)

/** Binds the holder's item view. */
fun <T : ViewBinding> RecyclerView.ViewHolder.viewBinding(
    viewBindingClass: Class<T>,
): ViewBindingProperty<RecyclerView.ViewHolder, T> = viewBinding(vbFactory = binderOf(viewBindingClass))

inline fun <reified T : ViewBinding> RecyclerView.ViewHolder.viewBinding(): ViewBindingProperty<RecyclerView.ViewHolder, T> =
    viewBinding(T::class.java)

/** Binds the view group itself, e.g. a custom view that inflated its layout into itself. */
inline fun <reified T : ViewBinding> ViewGroup.viewBinding(
    createMethod: CreateMethod = CreateMethod.BIND,
    lifecycleAware: Boolean = false,
): ViewBindingProperty<ViewGroup, T> {
    val bind = binderOf(T::class.java)
    return viewBinding(lifecycleAware) { group: ViewGroup -> bind(group) }
}
