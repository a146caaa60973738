/*
 * Builds the shop's icon list from the current purchases and product details and publishes it to
 * PurchaseButtonIconViewModel. run fills a fixed 23-slot array, one slot per icon set, by handing
 * each set's icon constructors to the matching two-, three- or four-icon mapper or to the
 * all-icons holder. Slots 0 and 1 are gated by the hasAllButtons preference, and slots 3 to 6 are
 * passed through filterExpired with a parsed cut-off time. Empty slots are dropped and the rest
 * are posted in slot order.
 */
package app.purchase3

import app.datetime.DateFormatUtil
import app.ui.buttonicon.*
import app.ui.entity.PurchaseAllIconWrapper
import app.ui.entity.ShopItem
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.util.Locale

internal class UpdateAllIconsContinuation(
    private val viewModel: PurchaseButtonIconViewModel,
    private val purchases: List<Purchase>,
    private val products: List<ProductDetails>
) {
    fun run() {
        // The slot index fixes display order. A slot left null, either because its set is hidden
        // or because its mapper returned null, disappears in the final filterNotNull.
        val icons = arrayOfNulls<ShopItem>(23)
        val allOrNull: PurchaseAllIconWrapper? =
            viewModel.allIconToUIMapper.invoke(purchases, products).let {
                // When hasAllButtons is true the all-sets entry is hidden. Otherwise the holder's
                // result is always wrapped, so slot 0 is filled.
                if (viewModel.purchasePreferences.hasAllButtons()) {
                    null
                } else
                    PurchaseAllIconWrapper(it)
            }
        icons[0] = allOrNull


        val tripleIcon = viewModel.tripleMainIcoMapper.invoke(
            purchases, products, ::Set1FirstIcon, ::Set1SecondIcon, ::Set1ThirdIcon
        ).let {
            // This is the opposite rule to slot 0: set 1 shows only when hasAllButtons is true and
            // the mapper returned a set. As long as the preference does not change between the two
            // reads, at most one of slots 0 and 1 is filled.
            if (it == null || !viewModel.purchasePreferences.hasAllButtons()) {
                null
            } else {
                it
            }
        }
        icons[1] = tripleIcon

        icons[2] = viewModel.twoMainIcoMapper.invoke(purchases, products, ::Set2FirstIcon, ::Set2SecondIcon)
        // Time-limited sets stay visible after their date only when bought or pending
        icons[3] = viewModel.quadrupleMainIconToUIMapper.invoke(
            purchases, products, ::Set3FirstIcon, ::Set3SecondIcon, ::Set3ThirdIcon, ::Set3FourthIcon
        )?.let {
            // If parsing yields null, the cut-off becomes 0L, which is earlier than startTime. The
            // set then counts as expired and shows only if it is bought or pending.
            viewModel.filterExpired(
                it,
                DateFormatUtil.parseDateTime("01 05 2021 00 00", Locale.getDefault())?.toInstant()?.toEpochMilli() ?: 0L
            )
        }
        icons[4] = viewModel.quadrupleMainIconToUIMapper.invoke(
            purchases, products, ::Set4FirstIcon, ::Set4SecondIcon, ::Set4ThirdIcon, ::Set4FourthIcon
        )?.let {
            viewModel.filterExpired(
                it,
                DateFormatUtil.parseDateTime("01 11 2020 00 00", Locale.getDefault())?.toInstant()?.toEpochMilli() ?: 0L
            )
        }
        icons[5] = viewModel.quadrupleMainIconToUIMapper.invoke(
            purchases, products, ::Set5FirstIcon, ::Set5SecondIcon, ::Set5ThirdIcon, ::Set5FourthIcon
        )?.let {
            // This uses the same cut-off string as slot 6, so sets 5 and 6 expire at the same
            // moment.
            viewModel.filterExpired(
                it,
                DateFormatUtil.parseDateTime("08 01 2021 00 00", Locale.getDefault())?.toInstant()?.toEpochMilli() ?: 0L
            )
        }
        icons[6] = viewModel.quadrupleMainIconToUIMapper.invoke(
            purchases, products, ::Set6FirstIcon, ::Set6SecondIcon, ::Set6ThirdIcon, ::Set6FourthIcon
        )?.let {
            viewModel.filterExpired(
                it,
                DateFormatUtil.parseDateTime("08 01 2021 00 00", Locale.getDefault())?.toInstant()?.toEpochMilli() ?: 0L
            )
        }
        // From here on no expiry or preference rule applies, and a slot is hidden only when its
        // mapper returns null.
        icons[7] = viewModel.quadrupleMainIconToUIMapper.invoke(
            purchases, products, ::Set7FirstIcon, ::Set7SecondIcon, ::Set7ThirdIcon, ::Set7FourthIcon
        )
        icons[8] = viewModel.quadrupleMainIconToUIMapper.invoke(
            purchases, products, ::Set8FirstIcon, ::Set8SecondIcon, ::Set8ThirdIcon, ::Set8FourthIcon
        )
        icons[9] = viewModel.quadrupleMainIconToUIMapper.invoke(
            purchases, products, ::Set9FirstIcon, ::Set9SecondIcon, ::Set9ThirdIcon, ::Set9FourthIcon
        )
        icons[10] =
            viewModel.tripleMainIcoMapper.invoke(
                purchases, products, ::Set10FirstIcon, ::Set10SecondIcon, ::Set10ThirdIcon
            )
        icons[11] =
            viewModel.quadrupleMainIconToUIMapper.invoke(
                purchases, products, ::Set11FirstIcon, ::Set11SecondIcon, ::Set11ThirdIcon, ::Set11FourthIcon
            )
        icons[12] =
            viewModel.quadrupleMainIconToUIMapper.invoke(
                purchases, products, ::Set12FirstIcon, ::Set12SecondIcon, ::Set12ThirdIcon, ::Set12FourthIcon
            )
        icons[13] =
            viewModel.doubleMainIcoMapper.invoke(purchases, products, ::Set13FirstIcon, ::Set13SecondIcon)
        icons[14] =
            viewModel.twoMainIcoMapper.invoke(purchases, products, ::Set14FirstIcon, ::Set14SecondIcon)
        icons[15] =
            viewModel.twoMainIcoMapper.invoke(purchases, products, ::Set15FirstIcon, ::Set15SecondIcon)
        icons[16] =
            viewModel.doubleMainIcoMapper.invoke(purchases, products, ::Set16FirstIcon, ::Set16SecondIcon)
        icons[17] =
            viewModel.tripleMainIcoMapper.invoke(
                purchases, products, ::Set17FirstIcon, ::Set17SecondIcon, ::Set17ThirdIcon
            )
        icons[18] =
            viewModel.twoMainIcoMapper.invoke(purchases, products, ::Set18FirstIcon, ::Set18SecondIcon)
        icons[19] =
            viewModel.doubleMainIcoMapper.invoke(purchases, products, ::Set19FirstIcon, ::Set19SecondIcon)
        icons[20] =
            viewModel.doubleMainIcoMapper.invoke(purchases, products, ::Set20FirstIcon, ::Set20SecondIcon)
        icons[21] =
            viewModel.quadrupleMainIconToUIMapper.invoke(
                purchases, products, ::Set21FirstIcon, ::Set21SecondIcon, ::Set21ThirdIcon, ::Set21FourthIcon
            )
        icons[22] =
            viewModel.doubleMainIcoMapper.invoke(purchases, products, ::Set22FirstIcon, ::Set22SecondIcon)

        // postValue allows run to execute off the main thread. If several posts arrive before the
        // main thread handles them, only the last list is delivered.
        viewModel.iconsLiveData.postValue(icons.filterNotNull())
    }

}
