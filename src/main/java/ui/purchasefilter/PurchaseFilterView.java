package ui.purchasefilter;

import gb.cydatra.model.PurchaseHistoryFilter;

import moxy.MvpView;

/**
 * Calls on this view go through PurchaseFilterViewState: the filter is kept for views that attach later, closing runs once.
 */
public interface PurchaseFilterView extends MvpView {

    void showFilter(PurchaseHistoryFilter purchaseHistoryFilter);

    void dismissParent();
}
