/*
 * Joins each daily value with its hint by id and expands it into one domain entry per args pair,
 * reading the two display flags once per call so every entry of one list shares them; values
 * without a hint are logged and dropped.
 */
package app.daily.mapper

import app.domain.DailyDomainEntity
import app.log.Logger
import app.monster.type.MonsterTypeDomainEntity
import app.preferences.Display
import com.lornetec.pocketquest.data.raw.entity.daily.DailyHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNameNetworkEntity

/**
 * Maps the daily values to domain entries: each value is paired with the hint of its id, and each
 * of its args entries (count to monsters) gives one entry. The daily display settings decide
 * whether monster names and shiny marks are kept.
 */
class DailyMapperDependencies(
    private val logAnalytics: Logger,
    private val mapper: DailyNetworkToDomainMapper,
    private val dailyPreferences: Display
) {

    suspend fun map(
        hints: List<DailyHintNetworkEntity>,
        values: List<DailyValueNetworkEntity>,
        monsterNames: List<MonsterNameNetworkEntity>,
        monsterTypes: List<MonsterTypeDomainEntity>
    ): List<DailyDomainEntity> {
        // Read once before the loop, so every entry built by one call uses the same pair of flags.
        val showName = dailyPreferences.isDailyMonsterNameShown
        val showShiny = dailyPreferences.isDailyMonsterShinyEnabled
        val result = ArrayList<DailyDomainEntity>()
        for (value in values) {
            // A linear search per value: with v values and h hints the lookups cost about v times
            // h, and duplicate hint ids resolve to the first one in the list.
            val hint = hints.firstOrNull { it.id == value.resolvedId }
            if (hint == null) {
                // A value without its hint can't be shown or recognised.
                logAnalytics.logObject(this, "No daily hint for id ${value.resolvedId}")
                continue
            }
            // Without "arg" or "args" there is no count to put in the hint.
            val hasCount = value.arg != null || value._args != null
            // A value with an empty resolvedArgs yields no entries at all; one with three pairs
            // yields three entries, each with its own count and monsters.
            for ((count, monsters) in value.resolvedArgs) {
                result.add(
                    mapper(
                        value, hint, monsterNames, monsterTypes, showName, showShiny,
                        if (hasCount) count else null, monsters
                    )
                )
            }
        }
        return result
    }
}
