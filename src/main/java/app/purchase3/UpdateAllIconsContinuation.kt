package app.purchase3

import app.datetime.DateFormatUtil
import app.mainmenu.buttons.DragonMonoButtonSpec
import app.mainmenu.buttons.DragonNightButtonSpec
import app.mainmenu.buttons.DragonRedButtonSpec
import app.mainmenu.buttons.PumpkinSmileButtonSpec
import app.ui.buttonicon.*
import app.ui.entity.PurchaseAllIconWrapper
import app.ui.entity.ShopItem
import basic.*
import dark.*
import electric.*
import love.*
import ox.*
import pumpkin.*
import quest.*
import rabbit.*
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.util.Locale

/**
 * Builds the ordered list of shop icon rows from the current purchases and product details and
 * hands it to the view model.
 */
internal class UpdateAllIconsContinuation(
    private val viewModel: PurchaseButtonIconViewModel,
    private val purchases: List<Purchase>,
    private val products: List<ProductDetails>
) {
    fun run() {
        // One slot per shop row, in display order. Hidden or unavailable rows stay null and are
        // dropped at the end, so adding a set means enlarging the array and giving it its own
        // index.
        val icons = arrayOfNulls<ShopItem>(23)
        val allOrNull: PurchaseAllIconWrapper? =
            viewModel.allIconToUIMapper.invoke(purchases, products).let {
                if (viewModel.purchasePreferences.hasAllButtons()) {
                    null
                } else
                    PurchaseAllIconWrapper(it)
            }
        icons[0] = allOrNull


        // This is the counterpart of slot 0. The triple set is kept only when the all-icons offer
        // is hidden, so at most one of these two rows appears.
        val tripleIcon = viewModel.tripleMainIcoMapper.mapTriple(
            purchases, products, YellowButtonIcon(0), RedButtonIcon(0), BlueButtonIcon(0)
        ).let {
            if (it == null || !viewModel.purchasePreferences.hasAllButtons()) {
                null
            } else {
                it
            }
        }
        icons[1] = tripleIcon

        icons[2] = viewModel.twoMainIcoMapper.mapPair(purchases, products, QuestButtonIcon(), ElectricButtonIcon(0))
        // Time-limited sets stay visible after their date only when bought or pending
        icons[3] = viewModel.quadrupleMainIconToUIMapper.mapQuad(
            purchases, products, RabbitButtonIcon(0), RabbitEggButtonIcon(0), RabbitMonoButtonIcon(0), RabbitEggsButtonIcon(0)
        )?.let {
            // If the cut-off string yields no instant, 0 is used instead. That lies before
            // startTime, so the set then shows only when bought or pending. Parsing follows the
            // device's default locale.
            viewModel.filterExpired(
                it,
                DateFormatUtil.parseDateTime("01 05 2021 00 00", Locale.getDefault())?.toInstant()?.toEpochMilli() ?: 0L
            )
        }
        icons[4] = viewModel.quadrupleMainIconToUIMapper.mapQuad(
            purchases, products, PumpkinButtonIcon(0), PumpkinSmileButtonSpec(), PumpkinMonoButtonIcon(), PumpkinAngryButtonIcon(0)
        )?.let {
            viewModel.filterExpired(
                it,
                DateFormatUtil.parseDateTime("01 11 2020 00 00", Locale.getDefault())?.toInstant()?.toEpochMilli() ?: 0L
            )
        }
        icons[5] = viewModel.quadrupleMainIconToUIMapper.mapQuad(
            purchases, products, OxButtonIcon(0), OxSymbolButtonIcon(0), OxMonoButtonIcon(0), OxAngryButtonIcon(0)
        )?.let {
            // Sets 5 and 6 share the same cut-off string.
            viewModel.filterExpired(
                it,
                DateFormatUtil.parseDateTime("08 01 2021 00 00", Locale.getDefault())?.toInstant()?.toEpochMilli() ?: 0L
            )
        }
        icons[6] = viewModel.quadrupleMainIconToUIMapper.mapQuad(
            purchases, products, SantaButtonIcon(0), SantaMonoButtonIcon(0), SantaClausButtonIcon(0), SantaAngryButtonIcon(0)
        )?.let {
            viewModel.filterExpired(
                it,
                DateFormatUtil.parseDateTime("08 01 2021 00 00", Locale.getDefault())?.toInstant()?.toEpochMilli() ?: 0L
            )
        }
        // From here on the sets have no cut-off and are listed whenever the mapper returns a row.
        icons[7] = viewModel.quadrupleMainIconToUIMapper.mapQuad(
            purchases, products, DarkButtonIcon(0), YellowNightButtonIcon(0), DarkNightButtonIcon(0), DarkMonoButtonIcon(0)
        )
        icons[8] = viewModel.quadrupleMainIconToUIMapper.mapQuad(
            purchases, products, PumpkinSmileButtonSpec(0), DragonRedButtonSpec(0), DragonNightButtonSpec(0), DragonMonoButtonSpec(0)
        )
        icons[9] = viewModel.quadrupleMainIconToUIMapper.mapQuad(
            purchases, products, RedButtonIcon(), RedButtonIcon(1), BlueButtonIcon(), BlueButtonIcon(1)
        )
        icons[10] =
            viewModel.tripleMainIcoMapper.mapTriple(
                purchases, products, RabbitEggsButtonIcon(1), RabbitEggButtonIcon(1), SantaMonoButtonIcon(1)
            )
        icons[11] =
            viewModel.quadrupleMainIconToUIMapper.mapQuad(
                purchases, products, YellowNightButtonIcon(1), DarkNightButtonIcon(1), DevilOfLoveGreenButtonIcon(1), DevilOfLoveButtonIcon(1)
            )
        icons[12] =
            viewModel.quadrupleMainIconToUIMapper.mapQuad(
                purchases, products, DragonNightButtonSpec(1), DragonMonoButtonSpec(1), PumpkinSmileButtonSpec(1), DragonRedButtonSpec(1)
            )
        icons[13] =
            viewModel.doubleMainIcoMapper.mapPurchasePair(purchases, products, BugButtonIcon(0), NightBugButtonIcon(0))
        icons[14] =
            viewModel.twoMainIcoMapper.mapPair(purchases, products, YellowButtonIcon(1), BugButtonIcon(1))
        icons[15] =
            viewModel.twoMainIcoMapper.mapPair(purchases, products, NightBugButtonIcon(1), SantaButtonIcon(1))
        icons[16] =
            viewModel.doubleMainIcoMapper.mapPurchasePair(purchases, products, DarkButtonIcon(1), DarkMonoButtonIcon(1))
        icons[17] =
            viewModel.tripleMainIcoMapper.mapTriple(
                purchases, products, DevilOfLoveButtonIcon(0), DevilOfLoveGreenButtonIcon(0), DevilOfLoveMonoButtonIcon(0)
            )
        icons[18] =
            viewModel.twoMainIcoMapper.mapPair(purchases, products, DevilOfLoveMonoButtonIcon(1), OxSymbolButtonIcon(1))
        icons[19] =
            viewModel.doubleMainIcoMapper.mapPurchasePair(purchases, products, SantaAngryButtonIcon(1), SantaClausButtonIcon(1))
        icons[20] =
            viewModel.doubleMainIcoMapper.mapPurchasePair(purchases, products, RabbitMonoButtonIcon(1), RabbitButtonIcon(1))
        icons[21] =
            viewModel.quadrupleMainIconToUIMapper.mapQuad(
                purchases, products, ElectricButtonIcon(1), OxButtonIcon(1), OxMonoButtonIcon(1), OxAngryButtonIcon(1)
            )
        icons[22] =
            viewModel.doubleMainIcoMapper.mapPurchasePair(purchases, products, PumpkinButtonIcon(1), PumpkinAngryButtonIcon(1))

        // Dropping nulls keeps the remaining rows in slot order.
        viewModel.iconsLiveData.value = icons.filterNotNull()
    }

}
