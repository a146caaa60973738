/*
 * Recognizes a rocket scan from OCR text blocks, picks the matching rocket entity from the
 * repository, maps it to UI models and hands them to the rocket creator. performChain first finds
 * which rocketList entry the text belongs to, and calls next() if none matches. It then resolves
 * the entity: grunt entries are matched by text prefix and other entries by hint. Any failure logs
 * a scan fail and throws RetryableException. Before onRecognized runs, it writes the male and
 * female entities into the next chain, which must be a BattleMonstersChain.
 */
package app.text.chain

import app.daily2.BaseRecognizerChain
import app.error2.RetryableException
import app.log.Logger
import app.ocr2.SuspendConsumer
import app.picker.RocketCreatorInteractor
import app.repository.ItemRepository
import app.rocket.domain.RocketDomainEntity
import tracing.TraceFactory
import app.preferences.AppPreferences
import app.prefs.RocketPreferences
import com.lornetec.pocketquest.data.type.RocketType
import logging.EventLogger
import recognition.RecognitionInput
import rocket.ui.mapper.MapperDependencies
import scanning.ScanSite

class RocketTextRecognizerChain(
    private val rocketRepository: ItemRepository,
    private val appPreferences: AppPreferences,
    private val rocketPreferences: RocketPreferences,
    private val nextRecognizerChain: SuspendConsumer<RecognitionInput>,
    private val rocketCreatorInteractor: RocketCreatorInteractor,
    private val clickAnalytics: EventLogger,
    private val analytics: Logger,
    private val rocketDomainToUIMapper: MapperDependencies,
    performance: TraceFactory
) : BaseRecognizerChain<RecognitionInput>(
    appPreferences,
    nextRecognizerChain,
    clickAnalytics,
    analytics,
    "Chain_GoRocket",
    ScanSite.ROCKET,
    performance
) {
    override suspend fun performChain(
        input: RecognitionInput,
        next: suspend () -> Unit,
        onRecognized: () -> Unit
    ) {
        val fileSetAndText = input.scanType.rocketList.firstOrNull { fileSet ->
            input.textBlocks.any { textBlock ->
                when (fileSet.file) {
                    // A grunt entry needs an exact match with its first key. Other entries accept
                    // text that ends in any key and is at most 1.5 times the hint length, so a
                    // 10-character hint allows up to 15 characters.
                    RocketType.GRUNT.fileName -> textBlock.normalizedText == fileSet.keyList.first()
                    else -> textBlock.normalizedText.length <= fileSet.hint.length * 1.5 && fileSet.keyList.any { textBlock.normalizedText.endsWith(it) }
                }
            }
        }
        if (fileSetAndText == null) { //not rocket
            next()
            return
        }
        val rawRockets = rocketRepository.getItemsByCategory(fileSetAndText.file)
        val rawRocketEntity = try {
            when (RocketType.fromFileName(fileSetAndText.file)) {
                RocketType.GRUNT -> {
                    var rawRocketEntity: RocketDomainEntity? = null
                    // Walks the blocks in order and keeps the first entity that has a non-empty
                    // male or female list and a value that prefixes that block's text. Each block
                    // that misses is logged.
                    for (fileSetText in input.textBlocks) {
                        rawRocketEntity = rawRockets.firstOrNull { rocket ->
                            (rocket.maleList.isNotEmpty() || rocket.femaleList.isNotEmpty()) && rocket.valueList.any {
                                fileSetText.normalizedText.startsWith(it)
                            }
                        }
                        if (rawRocketEntity != null) break
                        analytics.logObject(this, "Rocket not found: ${fileSetText.normalizedText}")
                    }
                    if (rawRocketEntity == null) {
                        analytics.logObject(this, "Rockets: ${rawRockets.asSequence().map { it.hintList }.joinToString()}")
                        throw RetryableException(ScanSite.ROCKET.messageRes)
                    }
                    rawRocketEntity
                }
                else -> rawRockets.firstOrNull { entity ->
                    entity.hintList.any { name ->
                        fileSetAndText.hint == name
                    }
                } ?: run { throw RetryableException(ScanSite.ROCKET.messageRes) }
            }
        } catch (e: Throwable) {
            // Any failure while resolving the entity, including the RetryableExceptions thrown
            // above, is logged as a scan fail and rethrown unchanged.
            ScanSite.ROCKET.logScanFail(clickAnalytics, appPreferences.isTessRemoved())
            throw e
        }
        val rawRockets2 = rocketDomainToUIMapper(
            listOf(rawRocketEntity),
            rocketPreferences.isMonsterNumberEnabled()
        )
        // An empty mapped list is treated the same as a missing entity.
        if (rawRockets2.isEmpty()) {
            ScanSite.ROCKET.logScanFail(clickAnalytics, appPreferences.isTessRemoved())
            throw RetryableException(ScanSite.ROCKET.messageRes)
        }
        // Requires the next chain to be a BattleMonstersChain; any other type throws
        // ClassCastException here.
        with(nextRecognizerChain as BattleMonstersChain) {
            val first = rawRockets2.first()
            val last = rawRockets2.last()
            // The first model becomes male and the last becomes female, so a single mapped model
            // fills both sides. On whichever side the gender does not match, the monster type list
            // is cleared.
            maleEntity = if (!first.isMale) first.copy(monsterTypeList = emptyList()) else first
            femaleEntity = if (last.isMale) last.copy(monsterTypeList = emptyList()) else last
        }
        onRecognized()
        rocketCreatorInteractor.apply(
            m = rawRockets2.first(),
            w = rawRockets2.last(),
            shouldAnimate = true
        )
    }
}
