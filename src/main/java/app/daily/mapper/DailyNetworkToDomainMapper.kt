/*
 * Builds a daily domain entity from network data. It looks up to three monster names by number and
 * fills the numbered placeholders in the hint and in each value string. Each value string then
 * goes through a fixed chain of regex replacements, lowercasing and locale-dependent steps. The id
 * and position come from the entity, with an optional bonus offset. The monster list is mapped by
 * passing the raw monsters, names and types to MonsterListMappingContinuation together with the
 * injected MonsterMapperHolder.
 */
package app.daily.mapper

import app.domain.DailyDomainEntity
import app.monster.type.MonsterTypeDomainEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNameNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNetworkEntity
import monster.mapping.MonsterListMappingContinuation
import monster.mapping.MonsterMapperHolder
import java.util.Locale

/**
 * Holds only the MonsterMapperHolder, which is used solely to build the monster list, so one
 * instance can serve any number of invoke calls.
 */
class DailyNetworkToDomainMapper(
    private val listMapper: MonsterMapperHolder
) {
    /**
     * Suspends because the monster list is produced by awaiting invokeSuspend. The names list is
     * used both for placeholder lookup and for list mapping.
     */
    suspend operator fun invoke(
        entity: DailyValueNetworkEntity,
        hintEntity: DailyHintNetworkEntity,
        names: List<MonsterNameNetworkEntity>,
        monsterTypes: List<MonsterTypeDomainEntity>,
        isLogoMode: Boolean,
        spinnerFakeSpriteEnabled: Boolean,
        bonus: Int?,
        monsters: List<MonsterNetworkEntity>
    ): DailyDomainEntity {
        // find takes the first entry with a matching number. If none matches, the name is null and
        // its "{1}" placeholder stays in the hint and values unchanged.
        val monster = names.find { it.number == entity.monsterNumber1 }?.name
        val monster2 = names.find { it.number == entity.monsterNumber2 }?.name
        val monster3 = names.find { it.number == entity.monsterNumber3 }?.name

        // Read once so that every monster's date is compared against the same instant.
        val currentTime = System.currentTimeMillis()

        // A null dateMillis counts as 0, so such a monster never counts as later than now. This is
        // true as soon as one monster's date lies in the future.
        val isLastMonster = monsters.any { (it.dateMillis ?: 0L) > currentTime }
        // When true, position is forced to 100 and ignores the bonus offset.
        val isGraphicsBasedMode = entity.resolvedEvent || isLastMonster

        // The offset applies only when resolvedIncrement is set and a bonus is given. For example,
        // bonus 3 gives 2 and bonus 1 gives 0, while bonus 0 gives -1.
        val bonusValue = if (entity.resolvedIncrement && bonus != null) bonus - 1 else 0

        // The id is resolvedId, falling back to resolvedPosition, plus the offset. The hint gets
        // only placeholder substitution, not the normalization applied to values.
        return DailyDomainEntity(
            id = (entity.resolvedId ?: entity.resolvedPosition) + bonusValue,
            valueList = hintEntity.valueList
                .map {
                    // Placeholders are filled before the replacements that follow, so substituted
                    // monster names are lowercased and stripped along with the template text.
                    var temp = it
                    //добавить данные
                    if (bonus != null) {
                        temp = temp.replace("{0}", bonus.toString())
                    }
                    if (monster != null) {
                        temp = temp.replace("{1}", monster)
                    }
                    if (monster2 != null) {
                        temp = temp.replace("{2}", monster2)
                    }
                    if (monster3 != null) {
                        temp = temp.replace("{3}", monster3)
                    }

                    // The language is lowercased and the country uppercased so the branches below
                    // compare against a fixed case.
                    val locale = Locale.getDefault()
                    val language = locale.language.lowercase(locale)
                    val country = locale.country.uppercase(locale)

                    temp = temp.replace(Regex(""), "")
                    //перевести в нижний регистр
                    temp = temp.replace(Regex(""), "").lowercase(locale)
                    temp = temp.replace(Regex(""), "")
                    // Every character from the listed set is removed, one match at a time.
                    temp = temp.replace(Regex("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]"), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")

                    // localized word for "monster"
                    val monsterRegex = Regex("")
                    // Chooses the word that replaces matches of monsterRegex. Any language not
                    // listed falls back to "monster".
                    val monsterWord = when (language) {
                        "" -> "monster"
                        "" -> "monstruo"
                        "" -> "monstre"
                        "" -> "mostro"
                        "" -> if (locale.country.uppercase(locale) == "") "monstro" else "monster"
                        "" -> ""
                        "" -> ""
                        else -> "monster"
                    }
                    temp = temp.replace(monsterRegex, monsterWord)

                    temp = temp.replace(Regex(""), "")
                    // Removes whole runs of the listed characters in one match.
                    temp = temp.replace(Regex("[\u0e02\u0e03\u0e06\u0e0a\u0e0b\u0e19\u0e1a\u0e21]+"), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex("[\u0e01\u0e04\u0e28\u0e05\u0e16\u0e17]+"), "")
                    temp = temp.replace(Regex(""), "")
                    // Uses the same character set as the earlier single-character removal, now
                    // matching runs.
                    temp = temp.replace(Regex("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]+"), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "")
                    temp = temp.replace(Regex(""), "3")
                    temp = temp.replace(Regex(""), "6")
                    temp = temp.replace(Regex(""), "")

                    // A final per-language pass. For any language without a branch, temp is left
                    // as it is.
                    when (language) {
                        "" -> temp = temp.replace("", "")
                        "" -> temp = temp.replace("", "")
                        "" -> temp = temp.replace("", "")
                        "" -> if (country == "" || country == "") {
                            temp = temp.replace("", "")
                        }
                    }

                    // trimIndent drops the indentation shared by all lines and trim strips the
                    // outer whitespace. Each '❓' then becomes a plain '?'.
                    val answer = temp.trimIndent().trim().replace('❓', '?')
                    answer
                },
            hint = hintEntity.hint
                .let { if (bonus != null) it.replace("{0}", bonus.toString()) else it}
                .let { if (monster != null) it.replace("{1}", monster) else it}
                .let { if (monster2 != null) it.replace("{2}", monster2) else it}
                .let { if (monster3 != null) it.replace("{3}", monster3) else it },
            endTimeMillis = entity.dateMillis,

            position = if (isGraphicsBasedMode) 100 else entity.resolvedPosition + bonusValue,
            event = entity.resolvedEvent,
            monsterList = MonsterListMappingContinuation(
                monsters, listMapper, names, monsterTypes,
                isLogoMode, spinnerFakeSpriteEnabled
            ).invokeSuspend()
        )
    }
}
