/*
 * Builds CatalogSubGroupViewModel instances by joining five injected dependencies with a payload
 * given per call. The constructor only stores five raw javax.inject Providers. providePresenter
 * calls get() on each of them, casts the results, and hands them with the payload to the static
 * createPresenter, which runs the view-model constructor. Dependencies are obtained on every
 * providePresenter call, not when this provider is built.
 */
package app.catalog.subgroup;

import app.cart.SetCartDeliveryTypeAndNotifyUseCase;
import delivery.DeliverySettingsInteractor;
import app.catalog.CatalogDeliveryLoader;
import app.di3.GetAppEventsFlowUseCase;
import app.delivery4.GetSettingsUseCase;

import gb.cydatra.ui.screen.catalog.subgroup.CatalogSubGroupPayload;

import javax.inject.Provider;

public final class PresenterFactoryProvider {
	/**
	 * The Providers are raw, so a wrong element type is not caught at compile time; it shows up as
	 * a ClassCastException in providePresenter.
	 */
	private final Provider getSettingsProv;
	private final Provider initSettingsLoaderProv;
	private final Provider setDelivSettProv;
	private final Provider selectedDeliveryCoordModulProv;
	private final Provider appEventsFlowProv;

	public PresenterFactoryProvider(Provider getSettingsProv, Provider initSettingsLoaderProv, Provider setDelivSettProv, Provider selectedDeliveryCoordModulProv, Provider appEventsFlowProv) {
		this.getSettingsProv = getSettingsProv;
		this.initSettingsLoaderProv = initSettingsLoaderProv;
		this.setDelivSettProv = setDelivSettProv;
		this.selectedDeliveryCoordModulProv = selectedDeliveryCoordModulProv;
		this.appEventsFlowProv = appEventsFlowProv;

	}
	/**
	 * All five parameters share one type, so callers must keep this order; swapped arguments
	 * compile and fail only at the casts in providePresenter.
	 */
	public static PresenterFactoryProvider createFactory(Provider getSettingsProv, Provider initSettingsLoaderProv, Provider setDelivSettProv, Provider selectedDeliveryCoordModulProv, Provider appEventsFlowProv) {
        return new PresenterFactoryProvider(getSettingsProv, initSettingsLoaderProv, setDelivSettProv, selectedDeliveryCoordModulProv, appEventsFlowProv);
    }
	public static CatalogSubGroupViewModel createPresenter(GetSettingsUseCase getSettings, CatalogDeliveryLoader initSettingsLoader, DeliverySettingsInteractor setDelivSett, SetCartDeliveryTypeAndNotifyUseCase selectedDeliveryCoordModul, GetAppEventsFlowUseCase appEventsFlow, CatalogSubGroupPayload payload) {
        return new CatalogSubGroupViewModel(getSettings, initSettingsLoader, setDelivSett, selectedDeliveryCoordModul, appEventsFlow, payload);
    }

	public CatalogSubGroupViewModel providePresenter(CatalogSubGroupPayload payload) {
		// Arguments are fetched in the same order as createPresenter's parameters, and the payload
		// is the only value not taken from a Provider.
		return createPresenter((GetSettingsUseCase) this.getSettingsProv.get(), (CatalogDeliveryLoader) this.initSettingsLoaderProv.get(), (DeliverySettingsInteractor) this.setDelivSettProv.get(), (SetCartDeliveryTypeAndNotifyUseCase) this.selectedDeliveryCoordModulProv.get(), (GetAppEventsFlowUseCase) this.appEventsFlowProv.get(), payload);
	}
}
