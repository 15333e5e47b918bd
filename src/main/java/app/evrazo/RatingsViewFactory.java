/*
 * Lets callers build an EvraZoViewModel from a payload supplied at runtime.
 */
package app.evrazo;

import gb.cydatra.ui.screen.ratings.RatingsPayload;

public interface RatingsViewFactory {

    EvraZoViewModel create(RatingsPayload payload);
}
