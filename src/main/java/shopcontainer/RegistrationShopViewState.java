package shopcontainer;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

/**
 * Moxy view state of RegistrationShopPresenter, whose view is a plain MvpView: it has no commands
 * to record or replay.
 */
public class RegistrationShopViewState extends MvpViewState<MvpView> implements MvpView {
}
