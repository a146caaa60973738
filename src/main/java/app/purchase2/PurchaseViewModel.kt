/*
 * Open view model base that holds the purchase repository for its subclasses.
 */
package app.purchase2

import preferences.PurchaseRepository
import app.ui2.BaseViewModel

open class PurchaseViewModel(
  val purchasePreferencesRepository: PurchaseRepository
) : BaseViewModel()
