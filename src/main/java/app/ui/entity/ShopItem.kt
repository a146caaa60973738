package app.ui.entity

/**
 * One row of the shop list: the buy-all wrapper or a row of two, three or four icons.
 */
abstract class ShopItem
