/*
 * Contract for building a CatalogSubGroupViewModel from a CatalogSubGroupPayload.
 */
package app.catalog.subgroup;

import gb.cydatra.ui.screen.catalog.subgroup.CatalogSubGroupPayload;

public interface PresenterFactory {
  CatalogSubGroupViewModel create(CatalogSubGroupPayload payload);
}
