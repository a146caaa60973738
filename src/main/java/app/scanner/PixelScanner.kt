/*
 * Decides whether a screenshot bitmap shows a layout it can read, and if so runs text recognition
 * on it. performChain walks the middle pixel column from the top, looking for a dark or
 * border-colored band followed closely by a white line. It then measures that line's width with
 * findEdge. Screen sizes and thresholds come from lazy providers that are read on first use. On a
 * match, recognized text becomes daily entries that are validated, or goes to recognizerChain when
 * none are found. Any mismatch calls fallback instead.
 */
package app.scanner

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import com.lornetec.pocketquest.R
import app.daily2.DailyScanner
import app.domain.DailyAndPointListDomainEntity
import app.log.Logger
import app.ocr2.SuspendConsumer
import app.ocr2.TextRecognizerInteractor
import tracing.TraceFactory
import app.preferences.AppPreferences
import recognition.RecognitionInput
import app.repository.ListingRepository
import app.util3.CommonUtils
import app.validator.Validator

/**
 * The base class gets a fixed chain name and the logger; context and resources are held only by
 * the lazy providers below.
 */
class PixelScanner(
    context: Context,
    resources: Resources,
    performance: TraceFactory,
    private val logAnalytics: Logger,
    private val dailyRepository: ListingRepository,
    private val appPreferences: AppPreferences,
    private val validatorInteractor: Validator<DailyAndPointListDomainEntity>,
    private val textRecognizerInteractor: TextRecognizerInteractor,
    private val recognizerChain: SuspendConsumer<RecognitionInput>
) : DailyScanner<Bitmap>(null, performance, "Chain_PixelDaily", logAnalytics) {

    /**
     * Status bar height: pure black rows count as dark only while the scan is within this many
     * rows of the top.
     */
    private val minSize: Int by lazy(DimensionProvider(resources))
    private val snackbarHeight: Int by lazy(SnackbarHeightProvider(resources))
    /**
     * Holds the smaller display dimension, used to cap the snackbar height check.
     */
    private val maxSize: Int by lazy(MinDimensionProvider(context, this))
    /**
     * Holds the larger display dimension; half of it bounds how far down the column scan goes.
     */
    private val minBoundary: Int by lazy(MaxDimensionProvider(context, this))
    private val thresholdBase: Float by lazy { appPreferences.getRealDensity() }
    /**
     * Largest gap in pixels between the last dark row and a white row for that row to start a
     * white run; a density of 3 gives 7.5.
     */
    private val scaledThreshold: Float by lazy { thresholdBase * 2.5f }

    public override suspend fun performChain(bitmap: Bitmap, fallback: suspend () -> Unit, callback: () -> Unit) {
        logAnalytics.logObject(this, "DPS")
        // Masks for the red, green and blue bytes of an ARGB pixel.
        val colorFiltered = intArrayOf(0xff0000, 0x00ff00, 0x0000ff)
        val middle = bitmap.width / 2
        val middleStartColor = bitmap.getPixel(middle, 0)
        val r = middleStartColor.and(colorFiltered[0]).shr(16)
        val g = middleStartColor.and(colorFiltered[1]).shr(8)
        val b = middleStartColor.and(colorFiltered[2])
        logAnalytics.logObject(this, "red $r; green $g; blue $b;")
        // Row 0 is sampled only here: the top middle pixel must be border-colored or pure black,
        // otherwise fallback handles the bitmap.
        if (!isBorderColor(r, g, b) && (r == 0 && g == 0 && b == 0).not()) {
            fallback()
            return
        }
        logAnalytics.logObject(this, "Black Head $scaledThreshold")
        // firstBlackY records the first row of the current white run and lastWhiteY its last row;
        // lastBlackY is the latest dark or border row, -1 until one is seen.
        var startY = 0
        var firstBlackY = -1
        var lastWhiteY = -1
        var lastBlackY = -1

        // Feeds only the log lines: holds the run of pixels since the last row where all three
        // channels changed.
        val colors = mutableListOf<Triple<Int, Int, Int>>()
        // The scan starts at row 1 and stops at height - 2 or at half the larger display
        // dimension, whichever comes first.
        val limit = minBoundary / 2
        // Feeds only the log lines: thresholds of white rows rejected as lying too far below a
        // dark row.
        val testedY = mutableListOf<Float>()
        var isWhite = false
        var isBlack = false
        // Walk down the middle column, tracking dark/border runs and the white line that follows them
        while (++startY < bitmap.height - 1 && startY < limit) {
            val lastColor = bitmap.getPixel(middle, startY)
            val r = lastColor.and(colorFiltered[0]).shr(16)
            val g = lastColor.and(colorFiltered[1]).shr(8)
            val b = lastColor.and(colorFiltered[2])
            val lastColors = colors.lastOrNull()
            if (lastColors != null) {
                // Triples are stored as (b, g, r), so this destructuring order matches how they
                // were added.
                val (lastBlue, lastGreen, lastRed) = lastColors
                if (lastBlue != b && lastGreen != g && lastRed != r) {
                    logAnalytics.logObject(this, "$startY $lastRed $lastGreen $lastBlue ${colors.size} $isBlack $isWhite $lastWhiteY;", 2)
                    colors.clear()
                }
            }
            colors.add(Triple(b, g, r))
            if (r == 0xFF && g == 0xFF && b == 0xFF) {
                isBlack = false
                if (!isWhite) {
                    // The deepest row at which a white pixel may still start a run; lastBlackY 40
                    // with threshold 5 allows rows up to 45.
                    val r = scaledThreshold + lastBlackY
                    if (r >= startY) {
                        isWhite = true
                        firstBlackY = startY
                        startY = firstBlackY
                    } else {
                        // Rejected candidates are tracked only until the first white run has been
                        // found.
                        if (lastWhiteY == -1) {
                            val lastTestedY = testedY.lastOrNull()
                            if (lastTestedY != null && lastTestedY != r) {
                                logAnalytics.logObject(this, "$startY $r ($lastBlackY) ${testedY.size}", 2)
                                testedY.clear()
                            }
                            testedY.add(r)
                        }
                    }
                }
                // Each white row inside a run moves lastWhiteY down, and a later qualifying run
                // resets both markers, so the last run wins.
                if (isWhite) {
                    lastWhiteY = startY
                }
            } else if (isBorderColor(r, g, b) || (startY <= minSize && (r == 0 && g == 0 && b == 0))) {
                isWhite = false
                isBlack = true
                lastBlackY = startY
            } else {
                // Any other color ends both runs, so a later white row needs a fresh dark row
                // within the threshold.
                isWhite = false
                isBlack = false
            }
        }
        // firstSize is the white run's length minus one; lastSize is how far the last dark row
        // lies past it, negative when all dark rows come before.
        val firstSize = lastWhiteY - firstBlackY
        val lastSize = lastBlackY - lastWhiteY
        logAnalytics.logObject(this, "$lastWhiteY - $firstBlackY = $firstSize; $lastBlackY - $lastWhiteY = $lastSize; $firstSize >= $lastSize", 2)
        // Dark rows 1 to 40 and white rows 41 to 45 give firstSize 4 and lastSize -5, so
        // whiteLineY is 44. With no white run, firstSize is 0 and lastSize is lastBlackY + 1, so
        // the result is always negative.
        val whiteLineY = if (firstSize >= lastSize) lastWhiteY - 1 else -1
        if (whiteLineY < 0) {
            fallback()
            return
        }
        // Each edge is the last white column on that side of the middle along whiteLineY, or -1
        // when the white reaches the bitmap border.
        val rightSize = findEdge(bitmap, middle, whiteLineY, 1)
        val leftSize = findEdge(bitmap, middle, whiteLineY, -1)
        val width = rightSize - leftSize
        logAnalytics.logObject(this, "$rightSize > 0; $leftSize > 0; $width > $snackbarHeight; $snackbarHeight < ${maxSize / 3};", 2)
        // The white line must end inside the bitmap on both sides and be wider than the snackbar
        // height. The snackbar height must also be under a third of the smaller display dimension.
        if (rightSize > 0 && leftSize > 0 && width > snackbarHeight && snackbarHeight < maxSize / 3) {
            val recognized = textRecognizerInteractor.recognize(bitmap)
            val allDailyAndPointList = dailyRepository.getEntries()
            val dailyAndPointListDomainEntity = collectDailies(recognized, allDailyAndPointList)
            if (dailyAndPointListDomainEntity.dailyAndPointList.isNotEmpty()) {
                // callback runs before validation, and only when at least one entry was found.
                callback()
                validatorInteractor.validate(dailyAndPointListDomainEntity)
            } else {
                // Text that yields no entries is passed on to the next recognizer rather than
                // dropped.
                recognizerChain.accept(recognized)
            }
        } else {
            fallback()
        }
    }

    // Steps from the middle along the row while pixels stay white; -1 when the bitmap edge is reached
    fun findEdge(bitmap: Bitmap, middle: Int, whiteLineY: Int, inc: Int): Int {
        var x = middle
        do {
            x += inc
            // The bounds stop one column short of the right edge and at column 0, so a line
            // touching either border returns -1.
            if (x >= bitmap.width - 1 || x <= 0) {
                return -1
            }
            val color = bitmap.getPixel(x, whiteLineY)
            // Compares each color byte with 0xFF and ignores alpha.
            val isWhite = color.shr(16).and(0xFF) == 0xFF && color.shr(8).and(0xFF) == 0xFF && color.and(0xFF) == 0xFF
        } while (isWhite)
        // Steps back to the last white column; if the very first step is not white, this returns
        // middle.
        return x - inc
    }

    /**
     * Each provider is a lazy initializer, so its value is computed once, on first access of the
     * delegated property.
     */
    private class DimensionProvider(private val resources: Resources) : () -> Int {
        override fun invoke(): Int = CommonUtils.getStatusBarHeight(resources)
    }

    private class SnackbarHeightProvider(private val resources: Resources) : () -> Int {
        override fun invoke(): Int = resources.getDimensionPixelSize(R.dimen.snackbar_height)
    }

    /**
     * Reads the display size through the scanner's AppPreferences with application resources and
     * returns the smaller side.
     */
    private class MinDimensionProvider(private val context: Context, private val scanner: PixelScanner) : () -> Int {
        override fun invoke(): Int {
            val resources = context.applicationContext.resources
            val width = scanner.appPreferences.getDisplayWidth(resources)
            val height = scanner.appPreferences.getDisplayHeight(resources)
            return if (width > height) height else width
        }
    }

    /**
     * Same lookup as above, but returns the larger side.
     */
    private class MaxDimensionProvider(private val context: Context, private val scanner: PixelScanner) : () -> Int {
        override fun invoke(): Int {
            val resources = context.applicationContext.resources
            val width = scanner.appPreferences.getDisplayWidth(resources)
            val height = scanner.appPreferences.getDisplayHeight(resources)
            return if (width < height) height else width
        }
    }

    /**
     * A narrow RGB band counted as border color; every channel bound is inclusive.
     */
    fun isBorderColor(r: Int, g: Int, b: Int): Boolean = r in 76..82 && g in 110..115 && b in 120..126
}
