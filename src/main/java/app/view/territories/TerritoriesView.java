package app.view.territories;

import java.util.List;

import moxy.MvpView;

/**
 * TerritoriesViewState implements this and queues each call for views attached later.
 */
public interface TerritoriesView extends MvpView {
    void hideLoading();

    void showLoading();

    void showTerritories(List list);

    void showTerritoryError();
}
