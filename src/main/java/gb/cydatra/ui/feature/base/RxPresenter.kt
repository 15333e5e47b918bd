/*
 * Base presenter that owns the Rx subscriptions of its subclasses and moves their streams between
 * threads. Subclasses register subscriptions through addDisposable or addDisposableFrom. All of
 * them are disposed together in onDestroy, after the Moxy base cleanup. The transformer factories
 * pass each stream to a companion helper, which reads its schedulers from this presenter's
 * provider; apply them with compose().
 */
package gb.cydatra.ui.feature.base

import app.cydatra.utils.RxUtils
import moxy.MvpPresenter
import moxy.MvpView
import app.di2.Schedulers2
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.reactivestreams.Publisher

abstract class RxPresenter<V : MvpView>(
        private var schedulerProvider: Schedulers2
) : MvpPresenter<V>() {

    /**
     * Holds every subscription registered through the two add methods. Once it is disposed in
     * onDestroy, CompositeDisposable disposes any later addition at once instead of keeping it.
     */
    private val disposables = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Runs the action immediately and keeps the Disposable it returns.
     */
    protected fun addDisposableFrom(action: () -> Disposable) {
        disposables.add(action.invoke())
    }

    /**
     * Unlike the add methods, these subscriptions are not tracked here; they go straight to
     * RxUtils.disposeAll, and null entries are allowed.
     */
    fun disposeAll(vararg subscriptions: Disposable?) {
        RxUtils.disposeAll(*subscriptions)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing here cancels pending streams, so no result arrives at the view after the
        // presenter is gone.
        disposables.dispose()
    }


    protected fun completableTransformer(): CompletableTransformer {
        // The lambda captures this presenter so that the static helper can reach its private
        // scheduler provider.
        return CompletableTransformer { completable -> applyCompletableSchedulers(this, completable) }
    }

    protected fun <T : Any> flowableTransformer(): FlowableTransformer<T, T> {
        return FlowableTransformer<T, T> { observable -> applyFlowableSchedulers(this, observable) }
    }

    protected fun <T : Any> observableTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer<T, T> { observable -> applyObservableSchedulers(this, observable) }
    }

    protected fun <T : Any> singleTransformer(): SingleTransformer<T, T> {
        return SingleTransformer<T, T> { single -> applySingleSchedulers(this, single) }
    }

    // Each helper subscribes on the background scheduler and delivers results on the main thread.
    companion object {

        private fun applyCompletableSchedulers(presenter: RxPresenter<*>, completable: Completable): CompletableSource {
            return completable.subscribeOn(presenter.schedulerProvider.switchThread()).observeOn(presenter.schedulerProvider.getMainThread())
        }

        private fun <T : Any> applyFlowableSchedulers(presenter: RxPresenter<*>, observable: Flowable<T>): Publisher<T> {
            return observable.subscribeOn(presenter.schedulerProvider.switchThread()).observeOn(presenter.schedulerProvider.getMainThread())
        }

        private fun <T : Any> applyObservableSchedulers(presenter: RxPresenter<*>, observable: Observable<T>): ObservableSource<T> {
            return observable.subscribeOn(presenter.schedulerProvider.switchThread()).observeOn(presenter.schedulerProvider.getMainThread())
        }

        private fun <T : Any> applySingleSchedulers(presenter: RxPresenter<*>, single: Single<T>): SingleSource<T> {
            return single.subscribeOn(presenter.schedulerProvider.switchThread()).observeOn(presenter.schedulerProvider.getMainThread())
        }
    }
}
