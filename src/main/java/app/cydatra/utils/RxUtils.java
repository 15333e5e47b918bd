package app.cydatra.utils;

import io.reactivex.schedulers.Schedulers;

import za.a0_2;

public abstract class RxUtils {

    /**
     * Upstream work is subscribed with Schedulers.io().
     */
    private static za.z_2 applySchedulers(za.v_2 upstream) {
        return upstream.y(Schedulers.io())
                .u(bb.a_2.a());

    }

    public static a0_2 schedulerTransformer(){
        return RxUtils::applySchedulers;
    }

    /**
     * Null and already disposed entries are skipped, so unset fields can be passed.
     */
    public static void disposeAll(cb.b_2... disposables) {
        for(cb.b_2 d: disposables){
            if(d != null && !d.isDisposed()){
                d.dispose();
            }
        }
    }

}
