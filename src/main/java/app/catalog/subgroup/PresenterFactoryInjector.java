/*
 * Sets a fragment's assistedFactory field to the given PresenterFactory, acting as a member
 * injector.
 */
package app.catalog.subgroup;

public abstract class PresenterFactoryInjector {
	@SuppressWarnings("unchecked")
	public static void injectFactory(CatalogSubGroupFragment fragment, PresenterFactory factory) {
		fragment.assistedFactory = factory;
	}
}
