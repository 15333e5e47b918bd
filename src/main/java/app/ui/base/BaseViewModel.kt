package app.ui.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * MVI base of the screens' view models: holds the state [S] that [BaseFragment] renders, a queue of
 * one-off effects [E] that stay until the screen consumes them, and takes the user's actions [A].
 */
abstract class BaseViewModel<S : UiState, E : IdentifiedObject, A : UiAction> : ViewModel() {

    /**
     * Created on first use, so a subclass may build its initial state from its own properties.
     */
    private val _uiState: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialState()) }
    private val _uiEvents = MutableStateFlow<List<E>>(emptyList())

    val uiStateFlow: StateFlow<S> get() = _uiState.asStateFlow()

    /** Effects not yet consumed, oldest first. */
    val uiEvents: StateFlow<List<E>> = _uiEvents.asStateFlow()

    /**
     * Lives until the view model is cleared, on the main thread; an uncaught failure of a coroutine
     * goes to [handleError] and leaves the others running.
     */
    protected val safeScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, ex -> handleError(ex) })
    }

    protected abstract fun createInitialState(): S

    protected open fun handleError(ex: Throwable) {}

    /** Entry point of the screen's actions. */
    open fun onUiAction(uiAction: A) {}

    /** Replaces the state by the reducer's result; the reducer gets the current state as receiver and argument. */
    protected fun updateUiState(reducer: S.(S) -> S) {
        _uiState.update { it.reducer(it) }
    }

    /** Queues a one-off effect for the screen. */
    protected fun emitUiEvent(effect: E) {
        _uiEvents.update { it + effect }
    }

    override fun onCleared() {
        safeScope.cancel()
        super.onCleared()
    }

    /** Drops an effect the screen has handled. */
    fun consumeEvent(event: E) {
        _uiEvents.update { events -> events.filterNot { it.uuid == event.uuid } }
    }
}
