/*
 * Declares the presenter's two commands for the score dialog; SkipStrategy means neither is
 * replayed to a view attached later.
 */
package gb.cydatra.ui.feature.seller.score;

import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ScoreRecentVisitsDialogView extends MvpView {

    @StateStrategyType(SkipStrategy.class)
    void setState(ScoreRecentVisitsDialog.VisitState state, int argument);

    @StateStrategyType(SkipStrategy.class)
    void doAction(ScoreRecentVisitsDialog.VisitState action);

}
