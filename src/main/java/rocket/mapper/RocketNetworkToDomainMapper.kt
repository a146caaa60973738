/*
 * Builds one rocket domain entity from a value entity, its hints and the shared monster lists.
 * Dates become epoch milliseconds and a non-negative timer, and type ids are matched to known
 * monster types. Each hint string runs through a locale-dependent chain of regex replacements, and
 * the female and male grunt lists are mapped on the default dispatcher.
 */
package rocket.mapper

import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNameNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.rocket.RocketHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.rocket.RocketValueNetworkEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.monster.type.MonsterTypeDomainEntity
import monster.mapping.MonsterRocketListsMappingContinuation
import monster.mapping.RocketMapperContext
import app.rocket.domain.RocketDomainEntity
import java.util.Locale
import kotlin.math.max

class RocketNetworkToDomainMapper(
    val listMapper: RocketMapperContext,
) {

    suspend operator fun invoke(
        entity: RocketValueNetworkEntity,
        hints: List<RocketHintNetworkEntity>,
        monsterNames: List<MonsterNameNetworkEntity>,
        monsterTypes: List<MonsterTypeDomainEntity>
    ): RocketDomainEntity {

        // A missing date falls back to 0. With no end and a start of 1000, the timer below is
        // max(0 - 1000, 0) = 0.
        val end = entity.endDate?.toInstant()?.toEpochMilli() ?: 0
        val start = entity.startDate?.toInstant()?.toEpochMilli() ?: 0
        // Null when the entity has no id, otherwise the enum's zero-based position.
        val id = entity.id?.ordinal
        val typeListDomain = ArrayList<MonsterTypeDomainEntity>()
        // Keeps typeList order. Types with no matching monster are dropped, and repeated types are
        // added again.
        entity.typeList.forEach { type -> monsterTypes.find { it.entity.type == type }?.let { typeListDomain.add(it) } }
        // Throws NullPointerException if rocketType is null, so every value entity must carry one.
        val rocketType = entity.rocketType!!
        val clip = entity.clipboard
        val timer = max((end - start), 0)

        // Normalizes every hint value for the device locale
        val names = hints.map {
            // Prefers the full value list, then the single hint, or an empty list when that is
            // null too.
            val list = it._valueList ?: listOfNotNull(it.hint)
            list.map { s ->
                val locale = Locale.getDefault()
                // Language is lowercased and country uppercased with the locale's own rules, read
                // again for every string.
                val language = locale.language.lowercase(locale)
                val country = locale.country.uppercase(locale)
                // The replacements run strictly in sequence, each on the previous result, so
                // reordering them changes the output.
                val cleaned = s.replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .lowercase(locale)
                    .replace("".toRegex(), "")
                    .replace("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                // Localized word for "monster" depending on the device language
                val monsterReplacement = when (language) {
                    "" -> "monster"
                    "" -> ""
                    "" -> ""
                    "" ->
                        when (locale.country.uppercase(locale)) {
                            "" -> "monstro"
                            else -> "monster"
                        }
                    "" -> "monstre"
                    "" -> "monstruo"
                    "" -> "mostro"
                    else -> "monster"
                }
                // The localized monster word is substituted first, and the rest of the chain then
                // runs on that result.
                val replaced = cleaned.replace("".toRegex(), monsterReplacement)
                    .replace("".toRegex(), "")
                    .replace("[\u0e02\u0e03\u0e06\u0e0a\u0e0b\u0e19\u0e1a\u0e21]+".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("[\u0e01\u0e04\u0e28\u0e05\u0e16\u0e17]+".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]+".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "")
                    .replace("".toRegex(), "3")
                    .replace("".toRegex(), "6")
                    .replace("".toRegex(), "")
                // A last language-specific replacement; any language without a branch keeps the
                // text unchanged.
                val localized = when (language) {
                    "" -> replaced.replace("", "")
                    "" -> replaced.replace("", "")
                    "" -> replaced.replace("", "")
                    "" -> if (country == "" || country == "") replaced.replace("", "") else replaced
                    else -> replaced
                }
                localized.trimIndent().trim().replace('\u2753', '?')
            }
        }.flatten()

        val gruntMale = entity.gruntMale
        val gruntFemale = entity.gruntFemale

        // Raw hint fields only. Unlike names, these skip _valueList and the cleaning, and null
        // hints are dropped.
        val hintStringList = hints
            .mapNotNull { it.hint }

        val femaleJob = MonsterRocketListsMappingContinuation(listMapper, gruntFemale, monsterNames, monsterTypes)
        val maleJob = MonsterRocketListsMappingContinuation(listMapper, gruntMale, monsterNames, monsterTypes)

        // Suspends until the block finishes on Dispatchers.Default, so the female list is complete
        // before the male one starts.
        val femaleList = withContext(
            context = Dispatchers.Default,
            block = { femaleJob.invokeSuspend() }
        )

        val maleList = withContext(
            context = Dispatchers.Default,
            block = { maleJob.invokeSuspend() }
        )

        // Arguments are positional: end comes before start, and the raw hints precede the cleaned
        // names.
        return RocketDomainEntity(id, typeListDomain, rocketType, clip, end, start, timer, hintStringList, names, femaleList, maleList)
    }


}
