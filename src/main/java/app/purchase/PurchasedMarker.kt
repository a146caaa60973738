package app.purchase

/**
 * Marks a button look that is owned without any purchase: the shop lists it as purchased even when
 * the store knows no product for it.
 */
interface PurchasedMarker
