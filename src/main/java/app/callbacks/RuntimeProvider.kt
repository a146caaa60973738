package app.callbacks

/**
 * Marks a class that hands out runtime values; AppUtils is one. It declares no member of its own:
 * AppUtils' provide comes from SettingsSource and dispose from DetachCallback.
 */
interface RuntimeProvider
