/*
 * A view model that holds the purchase and app preferences and the icon mappers used to build the
 * shop list, along with a LiveData that receives the finished list. UpdateAllIconsContinuation
 * reads these mappers and preferences, passes each time-limited set through filterExpired, and
 * posts the result to iconsLiveData.
 */
package app.purchase3

import androidx.lifecycle.MutableLiveData
import app.billing2.NullablePairMapper
import app.billing2.PairMapper
import app.billing2.QuadMapper
import app.billing2.ResourceHolder
import app.billing2.TripleMapper
import app.preferences.AppPreferences
import preferences.PurchaseRepository
import app.ui.entity.QuadrupleMainIconTypeUiEntity
import app.ui.entity.ShopItem
import app.ui2.BaseViewModel

internal class PurchaseButtonIconViewModel(
    val purchasePreferences: PurchaseRepository,
    val appPreferences: AppPreferences,
    val allIconToUIMapper: ResourceHolder,
    val doubleMainIcoMapper: NullablePairMapper,
    val twoMainIcoMapper: PairMapper,
    val tripleMainIcoMapper: TripleMapper,
    val quadrupleMainIconToUIMapper: QuadMapper
) :
    BaseViewModel() {

    /**
     * Set once at construction, so expiry checks compare against the moment this view model was
     * created rather than the current time. For example, with startTime 1,000 and expiredAt 900,
     * an unbought set is dropped for the whole life of this instance.
     */
    private val startTime: Long = System.currentTimeMillis()
    /**
     * Filled with postValue, so it may be written from a background thread. It holds only non-null
     * shop items, in slot order.
     */
    val iconsLiveData = MutableLiveData<List<ShopItem>>()


    // Обработка иконок
    fun filterExpired(
        icon: QuadrupleMainIconTypeUiEntity,
        expiredAt: Long
    ): QuadrupleMainIconTypeUiEntity? =
        // The four icons of a set are one product, so the left one tells the purchase state.
        if (icon.leftIcon.pending || icon.leftIcon.purchased || expiredAt > startTime) icon else null

}
