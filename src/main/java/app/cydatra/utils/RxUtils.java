/*
 * RxJava helpers: a SingleTransformer that subscribes on the io scheduler and delivers results on
 * the Android main thread, and a method that disposes many subscriptions at once.
 */
package app.cydatra.utils;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.SingleTransformer;

public abstract class RxUtils {

    private static io.reactivex.SingleSource applySchedulers(io.reactivex.Single upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    public static <T> SingleTransformer<T, T> schedulerTransformer(){
        return RxUtils::applySchedulers;
    }

    public static void disposeAll(io.reactivex.disposables.Disposable... disposables) {
        for(io.reactivex.disposables.Disposable d: disposables){
            // Null entries and entries already disposed are skipped, so unset fields can be passed
            // directly.
            if(d != null && !d.isDisposed()){
                d.dispose();
            }
        }
    }

}
