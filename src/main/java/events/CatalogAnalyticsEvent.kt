package events

import analytics.AnalyticsEvent

/** The user goes from a product card to a catalog group. */
class CatalogAnalyticsEvent : AnalyticsEvent()
