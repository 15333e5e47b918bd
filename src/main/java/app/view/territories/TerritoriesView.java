/*
 * Screen contract for territory selection: loading toggles, the territory list, and an error with
 * no details.
 */
package app.view.territories;

import java.util.List;

import gb.cydatra.model.api.response.SimpleTerritory;

import moxy.MvpView;

public interface TerritoriesView extends MvpView {
    void hideLoading();

    void showLoading();

    void showTerritories(List<SimpleTerritory> list);

    void showTerritoryError();
}
