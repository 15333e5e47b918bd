/*
 * Makes a HapticHelper from a Context and a new RxJava PublishSubject; each is created fresh on
 * every call.
 */
package app.di2;

import android.content.Context;

import app.cydatra.utils.HapticHelper;

public class UtilsModule {
    public HapticHelper createUtils(Context context) {
        return new HapticHelper(context);
    }

    public io.reactivex.subjects.PublishSubject createSettings() {
        return io.reactivex.subjects.PublishSubject.create();
    }
}
