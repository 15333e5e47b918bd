package dalbemex

import android.util.Log

abstract class MviViewModel<A : Any, S : Any, E : Any>(
    initialState: S
) : za.n_2<S>(), eb.f_2<A>, cb.b_2 {

    private val tag by lazy { javaClass.canonicalName }
    private val actions = c4.c_2.g<A>() // Receives incoming actions
    private val stateRelay = c4.b_2.h(initialState) // Holds the current state
    /**
     * Side effects are dropped until a handler is assigned.
     */
    var sideEffectHandler: (E) -> Unit = { }

    private val disposable: cb.b_2 = actions.hide()
        .observeOn(bb.a_2.a())
        .subscribe { action ->
            Log.d(tag, "action: $action")
            val currentState = stateRelay.i()
            // Side effects reach the handler during reduce, before the new state is published.
            val newState = reduce(currentState, action) { sideEffect ->
                Log.d(tag, "sideEffect: $sideEffect")
                sideEffectHandler(sideEffect)
            }
            Log.d(tag, "state: $newState")
            stateRelay.accept(newState)
        }

    abstract fun reduce(previousState: S, action: A, sideEffect: (E) -> Unit): S

    override fun accept(t: A) {
        actions.accept(t)
    }

    override fun dispose() = disposable.dispose()

    override fun isDisposed(): Boolean = disposable.isDisposed

    override fun subscribeActual(observer: za.t_2<in S>) {
        stateRelay.hide().subscribe(observer)
    }
}
