/*
 * Records each CouponsView call as a Moxy command so that views attaching later get the current
 * screen state. Every overridden method builds a command holding its arguments and passes it to
 * viewCommands.beforeApply. It then forwards the call to each attached view and finally calls
 * afterApply. The strategy class given to each command's constructor decides what stays queued:
 * AddToEndSingleStrategy keeps only the newest command per tag, OneExecutionStateStrategy keeps a
 * command until it has been applied once, and SkipStrategy keeps nothing. Each command's apply
 * casts the view and calls the matching CouponsView method with its stored values.
 */
package app.coupon2;

import gb.cydatra.ui.feature.coupon.coupons.CouponsView;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CouponListViewState extends MvpViewState implements CouponsView {

  @Override
  public void showCoupons(List coupons) {

    CouponListViewState.ShowCouponsCommand command = new CouponListViewState.ShowCouponsCommand(coupons);
    // beforeApply runs first so the command's strategy records it even when no view is attached;
    // attached views then get the call directly rather than through the command.
    viewCommands.beforeApply(command);

    // With no view, afterApply is skipped and whatever beforeApply kept stays queued until a view
    // attaches.
    if (this.hasNotView()) {
      return;
    }

    // Every attached view gets the same arguments in turn.
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      CouponsView view = (CouponsView)iterator.next();
      view.showCoupons(coupons);
    }

    // afterApply runs only after all views were called; for a one-execution command this is where
    // the strategy drops it from the queue.
    viewCommands.afterApply(command);
  }

  /**
   * The text argument is stored as OpenBonusCommand.bonusId; under the one-execution strategy a
   * queued open is replayed to one attaching view, not on every reattach.
   */
  @Override
  public void openBonus(String text) {

    CouponListViewState.OpenBonusCommand command = new CouponListViewState.OpenBonusCommand(text);
    viewCommands.beforeApply(command);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      CouponsView view = (CouponsView)iterator.next();
      view.openBonus(text);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showEmptyView(String title, String message) {
    CouponListViewState.ShowEmptyViewCommand command = new CouponListViewState.ShowEmptyViewCommand(title, message);
    viewCommands.beforeApply(command);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      CouponsView view = (CouponsView)iterator.next();
      view.showEmptyView(title, message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideEmptyView() {
    CouponListViewState.HideEmptyViewCommand command = new CouponListViewState.HideEmptyViewCommand();
    viewCommands.beforeApply(command);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      CouponsView view = (CouponsView)iterator.next();
      view.hideEmptyView();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Its tag differs from hideLoading's, so AddToEndSingle keeps the newest of each; calls show,
   * hide, show leave the queue as hide then show, and a new view ends with the loader shown.
   */
  public class ShowLoadingCommand extends ViewCommand {
    ShowLoadingCommand() {
      super("showLoading", AddToEndSingleStrategy.class);
    }

    public void dispatch(CouponsView view) {
      view.showLoading();
    }

    /**
     * Moxy passes a plain MvpView; the cast assumes every view attached to this state implements
     * CouponsView.
     */
    @Override
    public void apply(MvpView view) {
      this.dispatch((CouponsView)view);
    }
  }

  @Override
  public void showLoading() {
    CouponListViewState.ShowLoadingCommand command = new CouponListViewState.ShowLoadingCommand();
    viewCommands.beforeApply(command);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      CouponsView view = (CouponsView)iterator.next();
      view.showLoading();
    }

    viewCommands.afterApply(command);
  }

  public class HideLoadingCommand extends ViewCommand {
    HideLoadingCommand() {
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    public void dispatch(CouponsView view) {
      view.hideLoading();
    }

    @Override
    public void apply(MvpView view) {
      this.dispatch((CouponsView)view);
    }
  }

  @Override
  public void hideLoading() {
    CouponListViewState.HideLoadingCommand command = new CouponListViewState.HideLoadingCommand();
    viewCommands.beforeApply(command);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      CouponsView view = (CouponsView)iterator.next();
      view.hideLoading();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Its command uses SkipStrategy, so an error that arrives while no view is attached is not
   * replayed later.
   */
  @Override
  public void consumeError(Throwable t) {
    CouponListViewState.ConsumeErrorCommand command = new CouponListViewState.ConsumeErrorCommand(t);
    viewCommands.beforeApply(command);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      CouponsView view = (CouponsView)iterator.next();
      view.consumeError(t);
    }

    viewCommands.afterApply(command);
  }

  public class ConsumeErrorCommand extends ViewCommand {
    public final Throwable error;

    ConsumeErrorCommand(Throwable error) {
      super("consumeError", SkipStrategy.class);
      this.error = error;
    }

    public void dispatch(CouponsView view) {
      view.consumeError(error);
    }

    @Override
    public void apply(MvpView view) {
      this.dispatch((CouponsView)view);
    }
  }

  public class OpenBonusCommand extends ViewCommand {
    public final String bonusId;

    OpenBonusCommand(String bonusId) {
      super("openBonus", OneExecutionStateStrategy.class);
      this.bonusId = bonusId;
    }

    public void dispatch(CouponsView view) {
      view.openBonus(bonusId);
    }

    @Override
    public void apply(MvpView view) {
      this.dispatch((CouponsView)view);
    }
  }

  public class OpenGameCommand extends ViewCommand {
    public final String gameId;

    OpenGameCommand(String gameId) {
      super("openGame", OneExecutionStateStrategy.class);
      this.gameId = gameId;
    }

    public void dispatch(CouponsView view) {
      view.openGame(gameId);
    }

    @Override
    public void apply(MvpView view) {
      this.dispatch((CouponsView)view);
    }
  }

  public class ShowCouponsCommand extends ViewCommand {
    public final List coupons;

    ShowCouponsCommand(List coupons) {
      super("showCoupons", AddToEndSingleStrategy.class);
      // Keeps the caller's list reference without copying it, so a replay shows the list as it is
      // at replay time.
      this.coupons = coupons;
    }

    public void dispatch(CouponsView view) {
      view.showCoupons(coupons);
    }

    @Override
    public void apply(MvpView view) {
      this.dispatch((CouponsView)view);
    }
  }

  /**
   * Same flow as openBonus; the text is held as OpenGameCommand.gameId under a one-execution
   * strategy.
   */
  @Override
  public void openGame(String text) {

    CouponListViewState.OpenGameCommand command = new CouponListViewState.OpenGameCommand(text);
    viewCommands.beforeApply(command);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      CouponsView view = (CouponsView)iterator.next();
      view.openGame(text);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Has its own tag, separate from hideEmptyView, so a replay ends in whichever of the two was
   * called last, with the last title and message given.
   */
  public class ShowEmptyViewCommand extends ViewCommand {
    public final String title;
    public final String message;

    ShowEmptyViewCommand(String title, String message) {
      super("showEmptyView", AddToEndSingleStrategy.class);
      this.title = title;
      this.message = message;
    }

    public void dispatch(CouponsView view) {
      view.showEmptyView(title, message);
    }

    @Override
    public void apply(MvpView view) {
      this.dispatch((CouponsView)view);
    }
  }

  public class HideEmptyViewCommand extends ViewCommand {
    HideEmptyViewCommand() {
      super("hideEmptyView", AddToEndSingleStrategy.class);
    }

    public void dispatch(CouponsView view) {
      view.hideEmptyView();
    }

    @Override
    public void apply(MvpView view) {
      this.dispatch((CouponsView)view);
    }
  }
}
