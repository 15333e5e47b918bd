/*
 * Builds a ScanBarcodePresenter by forwarding nine collaborators to
 * PresenterFactory.createScanBarcodePresenter. They cover catalog, barcode lookup, favourites, app
 * events, delivery settings, cart updates and app settings. The abstract class has no providers of
 * its own, so the caller must resolve every argument first. create only passes them on in the same
 * order and turns a null result into a NullPointerException.
 */
package app.di2;

import gb.cydatra.model.CatalogInteractor;
import gb.cydatra.ui.feature.scango.ScanBarcodePresenter;

import app.cart.SetCartDeliveryTypeAndNotifyUseCase;
import app.cart.UpdateCartProductsUseCase;
import app.di3.FavoriteToggler;
import app.di3.GetAppEventsFlowUseCase;
import app.di3.GetGoodsByBarcodeUseCase;
import app.delivery4.GetSettingsUseCase;
import delivery.DeliverySettingsInteractor;

public abstract class ScanBarcodePresenterProvider implements dagger.internal.Factory {
  public static ScanBarcodePresenter create(PresenterFactory builder,
      CatalogInteractor catalogInteractor, AppSchedulers appSchedulers,
      GetGoodsByBarcodeUseCase getGoodsByBarcodeUseCase, FavoriteToggler favoriteToggler,
      GetAppEventsFlowUseCase getAppEventsFlowUseCase,
      DeliverySettingsInteractor deliverySettingsManager,
      SetCartDeliveryTypeAndNotifyUseCase setCartDeliveryTypeAndNotifyUseCase,
      UpdateCartProductsUseCase updateCartProductsUseCase, GetSettingsUseCase getSettingsUseCase) {
    return (ScanBarcodePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(
        builder.createScanBarcodePresenter(catalogInteractor, appSchedulers, getGoodsByBarcodeUseCase, favoriteToggler, getAppEventsFlowUseCase, deliverySettingsManager, setCartDeliveryTypeAndNotifyUseCase, updateCartProductsUseCase, getSettingsUseCase));
  }
}
