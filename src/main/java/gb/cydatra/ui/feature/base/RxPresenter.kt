package gb.cydatra.ui.feature.base

import app.cydatra.utils.RxUtils
import moxy.MvpPresenter
import moxy.MvpView
import app.di2.Schedulers2
import za.a0_2
import za.b_2
import za.d_2
import za.e_2
import za.g_2
import za.i_2
import za.n_2
import za.r_2
import za.s_2
import za.v_2
import za.z_2

/**
 * Subscriptions handed to addDisposable or addDisposableFrom are held until this presenter's
 * onDestroy.
 */
abstract class RxPresenter<V : MvpView>(
        private var schedulerProvider: Schedulers2
) : MvpPresenter<V>() {

    private val disposables = cb.a_2()

    protected fun addDisposable(disposable: cb.b_2) {
        disposables.a(disposable)
    }

    /**
     * The action runs at once, and its result is held like one passed to addDisposable.
     */
    protected fun addDisposableFrom(action: () -> cb.b_2) {
        disposables.a(action.invoke())
    }

    /**
     * Acts only on the subscriptions passed in, not on the ones this presenter holds; null entries
     * are accepted by the type.
     */
    fun disposeAll(vararg subscriptions: cb.b_2?) {
        RxUtils.disposeAll(*subscriptions)
    }

    /**
     * Held subscriptions are handled after Moxy's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()

        disposables.e()
    }


    /**
     * Each transformer keeps a reference to this presenter and reads schedulerProvider when
     * applied, not when created.
     */
    protected fun completableTransformer(): e_2 {
        return e_2 { completable -> applyCompletableSchedulers(this, completable) }
    }

    protected fun <T : Any> flowableTransformer(): i_2<T, T> {
        return i_2<T, T> { observable -> applyFlowableSchedulers(this, observable) }
    }

    protected fun <T : Any> observableTransformer(): s_2<T, T> {
        return s_2<T, T> { observable -> applyObservableSchedulers(this, observable) }
    }

    protected fun <T : Any> singleTransformer(): a0_2<T, T> {
        return a0_2<T, T> { single -> applySingleSchedulers(this, single) }
    }

    // Each helper subscribes on the background scheduler and delivers results on the main thread.
    companion object {

        private fun applyCompletableSchedulers(presenter: RxPresenter<*>, completable: b_2): d_2 {
            return completable.p(presenter.schedulerProvider.switchThread()).k(presenter.schedulerProvider.getMainThread())
        }

        private fun <T : Any> applyFlowableSchedulers(presenter: RxPresenter<*>, observable: g_2<T>): ye.a_2<T> {
            return observable.v(presenter.schedulerProvider.switchThread()).j(presenter.schedulerProvider.getMainThread())
        }

        private fun <T : Any> applyObservableSchedulers(presenter: RxPresenter<*>, observable: n_2<T>): r_2<T> {
            // The observable variant uses the RxJava subscribeOn/observeOn calls by name.
            return observable.subscribeOn(presenter.schedulerProvider.switchThread()).observeOn(presenter.schedulerProvider.getMainThread())
        }

        private fun <T : Any> applySingleSchedulers(presenter: RxPresenter<*>, single: v_2<T>): z_2<T> {
            return single.y(presenter.schedulerProvider.switchThread()).u(presenter.schedulerProvider.getMainThread())
        }
    }
}
