package delegates

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Reads a fragment argument by [key] each time the property is read; [default] stands in when the
 * arguments lack the key.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.argument(key: String, default: T? = null): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { thisRef, _ -> (thisRef.arguments?.get(key) as T?) ?: default as T }
