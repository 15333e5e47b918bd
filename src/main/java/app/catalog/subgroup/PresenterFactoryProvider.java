package app.catalog.subgroup;

import app.cart.SetCartDeliveryTypeAndNotifyUseCase;
import app.api.features.DeliverySettingsManager;
import app.catalog.CatalogDeliveryLoader;
import app.di3.GetAppEventsFlowUseCase;
import app.settings.GetSettingsUseCase;

import gb.cydatra.ui.screen.catalog.subgroup.CatalogSubGroupPayload;

import oc.a_2;

/**
 * Holds five providers and builds a CatalogSubGroupViewModel from their current values plus a
 * payload.
 */
public final class PresenterFactoryProvider {
	private final a_2 getSettingsProv;
	private final a_2 initSettingsLoaderProv;
	private final a_2 setDelivSettProv;
	private final a_2 selectedDeliveryCoordModulProv;
	private final a_2 appEventsFlowProv;

	/**
	 * Provider order matters. The first is later cast to GetSettingsUseCase and the last to
	 * GetAppEventsFlowUseCase.
	 */
	public PresenterFactoryProvider(a_2 getSettingsProv, a_2 initSettingsLoaderProv, a_2 setDelivSettProv, a_2 selectedDeliveryCoordModulProv, a_2 appEventsFlowProv) {
		this.getSettingsProv = getSettingsProv;
		this.initSettingsLoaderProv = initSettingsLoaderProv;
		this.setDelivSettProv = setDelivSettProv;
		this.selectedDeliveryCoordModulProv = selectedDeliveryCoordModulProv;
		this.appEventsFlowProv = appEventsFlowProv;

	}
	public static PresenterFactoryProvider createFactory(a_2 getSettingsProv, a_2 initSettingsLoaderProv, a_2 setDelivSettProv, a_2 selectedDeliveryCoordModulProv, a_2 appEventsFlowProv) {
        return new PresenterFactoryProvider(getSettingsProv, initSettingsLoaderProv, setDelivSettProv, selectedDeliveryCoordModulProv, appEventsFlowProv);
    }
	/**
	 * Passes every argument straight through, in the view model constructor's order.
	 */
	public static CatalogSubGroupViewModel createPresenter(GetSettingsUseCase getSettings, CatalogDeliveryLoader initSettingsLoader, DeliverySettingsManager setDelivSett, SetCartDeliveryTypeAndNotifyUseCase selectedDeliveryCoordModul, GetAppEventsFlowUseCase appEventsFlow, CatalogSubGroupPayload payload) {
        return new CatalogSubGroupViewModel(getSettings, initSettingsLoader, setDelivSett, selectedDeliveryCoordModul, appEventsFlow, payload);
    }

	public CatalogSubGroupViewModel providePresenter(CatalogSubGroupPayload payload) {
		// Every call reads each provider again, so the view model gets whatever the providers
		// yield at that moment. A provider yielding another type fails here with
		// ClassCastException.
		return createPresenter((GetSettingsUseCase) this.getSettingsProv.get(), (CatalogDeliveryLoader) this.initSettingsLoaderProv.get(), (DeliverySettingsManager) this.setDelivSettProv.get(), (SetCartDeliveryTypeAndNotifyUseCase) this.selectedDeliveryCoordModulProv.get(), (GetAppEventsFlowUseCase) this.appEventsFlowProv.get(), payload);
	}
}
