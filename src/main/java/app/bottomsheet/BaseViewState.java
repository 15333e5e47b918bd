/*
 * An empty Moxy view state that is also an MvpView and adds no behaviour.
 */
package app.bottomsheet;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class BaseViewState extends MvpViewState implements MvpView {
}
