package app.delivery2;

import gb.cydatra.model.database.dbo.Shop;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Each method's strategy annotation decides how its call is replayed to a view that attaches after
 * the call was made.
 */
public interface DeliveryListView extends MvpView {
  /**
   * AddToEndSingleStrategy keeps only the newest call of a method. OneExecutionStateStrategy
   * delivers once, with no replay.
   */
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showEmptyShop();

  /**
   * Ошибка, при загрузке данных
   */
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showLoadFailed(Throwable error);

  /**
   * Отобразить бэйдж.
   */
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showDeliveryBadge(Integer itemCount);

  /**
   * Начать загрузку списка доставки
   */
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showLoadProgress();

  /**
   * Во время загрузки доставки произошла ошибка
   */
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showLoadError(Throwable error);

  /**
   * Загрузили данные рспределения доставки.
   */
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showDeliveryList(
      Shop shop,
      List deliveryList
  );
}
