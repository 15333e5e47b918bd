/*
 * Callbacks a GPS screen implements to show car position data, completion, loading state and
 * errors.
 */
package app.gps.view;

import gb.cydatra.model.pojo.CarGps;

import moxy.MvpView;

public interface GpsView extends MvpView {
    void showGpsData(CarGps carGps);

    void showFetchComplete();

    void showFetching(boolean fetching);

    void showError(Throwable error);
}
