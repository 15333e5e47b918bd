/*
 * Screen callbacks a Moxy presenter uses to show a product, its favorite state, the cart widget,
 * button visibility, and load or favorite errors.
 */
package goods.cart;

import gb.cydatra.domain.model.CartWidgetInfo;
import gb.cydatra.domain.model.Product;

import moxy.MvpView;

public interface GoodsView extends MvpView {
  void showAlert(Throwable error);

  void onChangeFavoriteError(Throwable error);

  void setGood(Product good);

  void onLoadGoodError();

  void handleCartWidgetState(CartWidgetInfo cartWidgetInfo);

  void showNotAvailableGoodError(String reason);

  void setCurrentFavoriteState(Boolean isChecked);

  void setCartBtnIsVisible(boolean isVisible);
}
