package analytics

/**
 * A bus event that leaves the current bottom sheet (a coupon's bonus card listens for any of
 * them and closes).
 */
open class AnalyticsEvent
