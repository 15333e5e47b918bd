/*
 * Runs a one-way state loop. Actions passed to accept are queued on a relay and handled one at a
 * time on the Android main thread. The subclass's reduce folds each action into a new state, which
 * is republished to every subscriber of this observable. A subscriber first gets the latest state,
 * then each new one. Disposing stops action handling only.
 */
package dalbemex

import android.util.Log

abstract class MviViewModel<A : Any, S : Any, E : Any>(
    initialState: S
) : io.reactivex.Observable<S>(), io.reactivex.functions.Consumer<A>, io.reactivex.disposables.Disposable {

    private val tag by lazy { javaClass.canonicalName }
    private val actions = com.jakewharton.rxrelay2.PublishRelay.create<A>() // Receives incoming actions
    private val stateRelay = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(initialState) // Holds the current state
    var sideEffectHandler: (E) -> Unit = { }

    private val disposable: io.reactivex.disposables.Disposable = actions.hide()
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe { action ->
            Log.d(tag, "action: $action")
            // Never null, because the relay starts with initialState and is only ever fed results
            // of reduce.
            val currentState = stateRelay.value!!
            val newState = reduce(currentState, action) { sideEffect ->
                Log.d(tag, "sideEffect: $sideEffect")
                // Side effects run inside reduce, before the new state is published. The default
                // handler drops them, so it must be set before actions arrive.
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

    override fun subscribeActual(observer: io.reactivex.Observer<in S>) {
        stateRelay.hide().subscribe(observer)
    }
}
