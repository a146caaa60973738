package recognition

import android.graphics.Bitmap
import app.domain.ScanTypeDomainEntity
import app.textblock.TextBlock

/**
 * What the text chains get: the keywords of every scan type, the screenshot and the text blocks
 * recognized on it.
 */
data class RecognitionInput(
    val scanType: ScanTypeDomainEntity,
    val bitmap: Bitmap,
    val textBlocks: List<TextBlock>
)
