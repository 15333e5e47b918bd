package gb.cydatra.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A ViewModelProvider.Factory that builds the view model with [create] whatever class is asked
 * for; the screen asks only for the type that [create] returns.
 */
inline fun <VM : ViewModel> viewModelProviderFactoryOf(
    crossinline create: () -> VM
): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}
