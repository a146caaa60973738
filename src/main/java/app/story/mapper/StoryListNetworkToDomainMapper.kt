/*
 * Builds domain stories from network story values on the Default dispatcher. Each value is joined
 * with its hint by id. Each value text is cleaned into a locale-dependent normalized string, and
 * numbered stages are built whose rewards go through the shared reward mapper. Two flags are read
 * from the store once per call and reused for every reward. Daily hints, monster names and monster
 * types serve only as lookup lists.
 */
package app.story.mapper

import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNameNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.hint.StoryHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.value.StoryValueNetworkEntity
import app.domain.DailyDomainEntity
import jl.TextNormalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.monster.type.MonsterTypeDomainEntity
import java.util.Locale
import preferences.SyncStore
import story.entity.StoryDomainEntity
import story.entity.StoryStageDomainEntity
import story.entity.StoryStageWarningDomainEntity

/**
 * Holds the resource bundle and reward mapper, plus the store that supplies the two reward flags.
 */
class StoryListNetworkToDomainMapper(
    private val mapper: StoryMapperResources,
    private val storyPreferences: SyncStore
) {

    /**
     * Output keeps the order of storyValues. Each lookup is a linear firstOrNull scan, so when ids
     * repeat, the first matching hint or daily hint wins.
     */
    suspend operator fun invoke(
        storyValues: List<StoryValueNetworkEntity>,
        storyHints: List<StoryHintNetworkEntity>,
        dailyHints: List<DailyDomainEntity>,
        monsterNames: List<MonsterNameNetworkEntity>,
        monsterTypes: List<MonsterTypeDomainEntity>
    ): List<StoryDomainEntity> = withContext(Dispatchers.Default) {
        // Read once before mapping, so every reward produced in one call sees the same flag
        // values.
        val hasPro = storyPreferences.isStoryMonsterNumberEnabled()
        val hasBoost = storyPreferences.isStoryMonsterShinyEnabled()
        // Returning null from the lambda drops that value, so the result can be shorter than
        // storyValues.
        storyValues.mapNotNull { d ->
            val hint = storyHints.firstOrNull { it.id == d.id } ?: return@mapNotNull null
            // The paid text comes from the resource pattern with the amount as a float, or is
            // empty when absent. paidRequired is false only when explicitly false, and otherwise
            // true exactly when paid exists. Stages are numbered from 1 and take warnings from the
            // hint list at the same index, so a hint with fewer warning lists than stages throws
            // IndexOutOfBoundsException. Quests without a matching daily hint are left out of
            // hintList, while questRewardList holds one entry per quest.
            StoryDomainEntity(
                position = d.id ?: return@mapNotNull null,
                hint = hint.getFullHint(),
                valueList = hint.getValueListOrHint().map { txt ->
                    val locale = Locale.getDefault()
                    val language = locale.language.lowercase(locale)
                    val country = locale.country.uppercase(locale)
                    // Lowercasing uses the default locale, so the same input can fold differently
                    // on devices set to different languages.
                    val cleaned = txt
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .lowercase(locale)
                        .replace(Regex(""), "")
                        .replace(Regex("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]"), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                    val monsterRegex = Regex("")
                    // Localized word for "monster", chosen by language code
                    val monsterWord = when (language.hashCode()) {
                        3201 -> "monster"
                        // A hash match only selects a branch, and an equality check must then
                        // confirm the code. A failed check, or any language matching no branch,
                        // falls back to the English word.
                        3246 -> if (language == "") "monstruo" else "monster"
                        3276 -> if (language == "") "monstre" else "monster"
                        3371 -> if (language == "") "mostro" else "monster"
                        3588 -> if (language == "" && country == "") "monstro" else "monster"
                        3651 -> if (language == "") "" else "monster"
                        3700 -> if (language == "") "" else "monster"
                        else -> "monster"
                    }
                    // The localized word is substituted first, then a fixed chain of removals and
                    // two digit substitutions runs. Each step sees the previous step's output, so
                    // reordering changes the result.
                    var normalized = cleaned
                        .replace(monsterRegex, monsterWord)
                        .replace(Regex(""), "")
                        .replace(Regex("[\u0e02\u0e03\u0e06\u0e0a\u0e0b\u0e19\u0e1a\u0e21]+"), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .replace(Regex("[\u0e01\u0e04\u0e28\u0e05\u0e16\u0e17]+"), "")
                        .replace(Regex(""), "")
                        .replace(Regex("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]+"), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "")
                        .replace(Regex(""), "3")
                        .replace(Regex(""), "6")
                        .replace(Regex(""), "")
                    // This is used as a statement with no else, so languages matching no branch
                    // keep normalized unchanged.
                    when (language.hashCode()) {
                        3383 -> if (language == "") normalized = normalized.replace("", "")
                        3428 -> if (language == "") normalized = normalized.replace("", "")
                        3700 -> if (language == "") normalized = normalized.replace("", "")
                        3886 -> if (language == "" && (country == "" || country == "")) {
                            normalized = normalized.replace("", "")
                        }
                    }
                    // The library normalizer runs last. Surrounding whitespace is then trimmed,
                    // and one special character becomes an ASCII question mark.
                    TextNormalizer.normalize(normalized)
                        .trim()
                        .replace('\u2753', '?')
                },
                dependencyList = d.dependencyList,
                howToStart = hint.howToStart,
                today = d.today,
                paid = if (d.paid != null) mapper.resources.getString(R.string.story_paid_pattern, d.paid.toFloat()) else "",
                startDate = d.startDate,
                endDate = d.endDate,
                paidRequired = if (d._paidRequired == false) false else d.paid != null,
                endDateMillis = d.endDate?.toInstant()?.toEpochMilli(),
                stageList = d.stageList.mapIndexed { j, s ->
                    StoryStageDomainEntity(
                        stage = j + 1,
                        hintList = s.questList.mapNotNull { q -> dailyHints.firstOrNull { q.hintId == it.id }?.hint },
                        warningList = hint.warningListList[j].filterNotNull(),
                        questRewardList = s.questList.map { q ->
                            mapper.rewardMapper.toDomain(
                                valueEntity = q.reward,
                                allSiteNameList = monsterNames,
                                monsterTypeList = monsterTypes,
                                enableJap = hasPro,
                                enableEng = hasBoost
                            )
                        },
                        rewardList = s.rewardList.map { q ->
                            mapper.rewardMapper.toDomain(
                                valueEntity = q,
                                allSiteNameList = monsterNames,
                                monsterTypeList = monsterTypes,
                                enableJap = hasPro,
                                enableEng = hasBoost
                            )
                        },
                        stageWarningListList = s.questList.map { q ->
                            q.warningsList.map { w ->
                                StoryStageWarningDomainEntity(w.step, w.subStepList)
                            }
                        }
                    )
                }
            )
        }
    }
}
