/*
 * Moxy view state that records each DeliveryListView call as a command and forwards it to attached
 * views. Every show method builds a command holding its arguments and registers it with
 * viewCommands.beforeApply. It then stops if no view is attached; otherwise it calls the same
 * method on each attached view and finally calls afterApply. Registered commands are what a view
 * receives when it attaches later, so calls made while nothing is attached are not lost.
 */
package app.delivery2;

import gb.cydatra.model.database.dbo.Shop;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DeliveryListViewState
    extends MvpViewState<DeliveryListView>
    implements DeliveryListView {

  @Override public void showEmptyShop() {
    EmptyShopCommand command = new EmptyShopCommand();
    // Registering before the view check is what keeps the command for later replay when no view is
    // attached.
    this.viewCommands.beforeApply(command);

    // With no view attached the method ends here, and afterApply is skipped for this command.
    if (this.hasNotView()) {
      return;
    }

    // Every attached view gets the call directly; the command object is not applied here, only
    // registered and passed to afterApply.
    Iterator iterator = this.views.iterator();

    while (iterator.hasNext()) {
      DeliveryListView view = (DeliveryListView) iterator.next();
      view.showEmptyShop();
    }

    // afterApply lets the command's strategy act once delivery to the views has happened.
    this.viewCommands.afterApply(command);
  }

  @Override public void showLoadFailed(Throwable error) {
    LoadFailedCommand command = new LoadFailedCommand(error);
    this.viewCommands.beforeApply(command);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();

    while (iterator.hasNext()) {
      DeliveryListView view = (DeliveryListView) iterator.next();
      view.showLoadFailed(error);
    }

    this.viewCommands.afterApply(command);
  }

  @Override public void showDeliveryBadge(Integer itemCount) {
    ShowBadgeCommand command = new ShowBadgeCommand(itemCount);
    this.viewCommands.beforeApply(command);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();

    while (iterator.hasNext()) {
      DeliveryListView view = (DeliveryListView) iterator.next();
      view.showDeliveryBadge(itemCount);
    }

    this.viewCommands.afterApply(command);
  }

  @Override public void showLoadProgress() {
    LoadProgressCommand command = new LoadProgressCommand();
    this.viewCommands.beforeApply(command);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();

    while (iterator.hasNext()) {
      DeliveryListView view = (DeliveryListView) iterator.next();
      view.showLoadProgress();
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * Unlike the other commands here, the error command uses OneExecutionStateStrategy, so it is
   * delivered once rather than replayed on each reattach.
   */
  @Override public void showLoadError(Throwable error) {
    LoadErrorCommand command = new LoadErrorCommand(error);
    this.viewCommands.beforeApply(command);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();

    while (iterator.hasNext()) {
      DeliveryListView view = (DeliveryListView) iterator.next();
      view.showLoadError(error);
    }

    this.viewCommands.afterApply(command);
  }

  @Override
  public void showDeliveryList(Shop shop, List deliveryList) {
    DeliveryListSuccessCommand command = new DeliveryListSuccessCommand(shop, deliveryList);
    this.viewCommands.beforeApply(command);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();

    while (iterator.hasNext()) {
      DeliveryListView view = (DeliveryListView) iterator.next();
      view.showDeliveryList(shop, deliveryList);
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * Each nested command carries a tag string and a strategy. With AddToEndSingleStrategy a new
   * command replaces an earlier one of the same kind, so a reattaching view sees only the latest.
   */
  public class EmptyShopCommand extends ViewCommand<DeliveryListView> {
    EmptyShopCommand() {
      super("onEmptyShop", AddToEndSingleStrategy.class);
    }

    public void callView(DeliveryListView view) {
      view.showEmptyShop();
    }

    @Override
    public void apply(DeliveryListView view) {
      // apply is what Moxy calls on replay; it delegates to callView, which repeats the original
      // view call with the stored arguments.
      this.callView((DeliveryListView) view);
    }
  }

  /**
   * Stores the shop and list references exactly as passed; the list is not copied here, so a
   * replay shows its contents as they are at replay time.
   */
  public class DeliveryListSuccessCommand extends ViewCommand<DeliveryListView> {
    public final Shop shop;
    public final List deliveries;

    DeliveryListSuccessCommand(
        Shop shop,
        List deliveries
    ) {
      super("onLoadDeliveryListSuccess", AddToEndSingleStrategy.class);
      this.shop = shop;
      this.deliveries = deliveries;
    }

    public void callView(DeliveryListView view) {
      view.showDeliveryList(this.shop, this.deliveries);
    }

    @Override
    public void apply(DeliveryListView view) {
      this.callView((DeliveryListView) view);
    }
  }

  /**
   * Carries no data; replay simply shows the progress state again.
   */
  public class LoadProgressCommand extends ViewCommand<DeliveryListView> {
    LoadProgressCommand() {
      super("onLoadLoadDeliveryListProgress", AddToEndSingleStrategy.class);
    }

    public void callView(DeliveryListView view) {
      view.showLoadProgress();
    }

    @Override
    public void apply(DeliveryListView view) {
      this.callView((DeliveryListView) view);
    }
  }

  /**
   * Keeps the Throwable, so a view attaching after a failure still receives the same error.
   */
  public class LoadFailedCommand extends ViewCommand<DeliveryListView> {
    public final Throwable error;

    LoadFailedCommand(Throwable error) {
      super("onLoadDeliveryListFailed", AddToEndSingleStrategy.class);
      this.error = error;
    }

    public void callView(DeliveryListView view) {
      view.showLoadFailed(this.error);
    }

    @Override
    public void apply(DeliveryListView view) {
      this.callView((DeliveryListView) view);
    }
  }

  /**
   * The badge count is kept as the boxed Integer given, so a null count is stored and replayed as
   * null.
   */
  public class ShowBadgeCommand extends ViewCommand<DeliveryListView> {
    public final Integer badge;

    ShowBadgeCommand(Integer badge) {
      super("showDeliveryBadge", AddToEndSingleStrategy.class);
      this.badge = badge;
    }

    public void callView(DeliveryListView view) {
      view.showDeliveryBadge(this.badge);
    }

    @Override
    public void apply(DeliveryListView view) {
      this.callView((DeliveryListView) view);
    }
  }

  /**
   * Registered with OneExecutionStateStrategy, unlike its siblings, so once applied it is not kept
   * for views that attach later.
   */
  public class LoadErrorCommand extends ViewCommand<DeliveryListView> {
    public final Throwable error;

    LoadErrorCommand(Throwable error) {
      super("onLoadDeliveryListError", OneExecutionStateStrategy.class);
      this.error = error;
    }

    public void callView(DeliveryListView view) {
      view.showLoadError(this.error);
    }

    @Override
    public void apply(DeliveryListView view) {
      this.callView((DeliveryListView) view);
    }
  }
}
