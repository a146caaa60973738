/*
 * Flattens story domain entities into one ordered list of UI rows. Each story adds a title row,
 * then, for each stage, a stage row, one row per quest and a closing rewards row, and every row
 * carries the title it belongs to. The description joins the start hint, the resolved dependency
 * hints, the payment text and a localized date range. Reward images come from buildItem, using one
 * themed context and one image size for the whole list. The dependencies list is only searched to
 * turn dependency positions into hint titles.
 */
package story.ui

import android.graphics.drawable.Drawable
import app.datetime.DateFormatUtil
import app.splitinstall.DialogFactory
import app.story.StoryQuestUIEntity
import app.story.StoryRewardsUIEntity
import app.story.StoryStageUIEntity
import app.story.StoryTitleUIEntity
import app.story.StoryUIEntity
import app.transformation.HolderTransformationResources
import com.lornetec.pocketquest.R
import story.entity.StoryDomainEntity
import java.util.Locale
import timber.log.Timber

suspend fun StoryRewardMapper.toStoryUi(
    items: List<StoryDomainEntity>,
    wildIcon: Drawable?,
    together: Boolean,
    dependencies: List<StoryDomainEntity>
): List<StoryUIEntity> = mutableListOf<StoryUIEntity>().apply {
    // The themed context and the image size are built once and reused for every reward in the
    // list.
    val dialogBuilder = DialogFactory.createThemedContext(context, themePreferences)
    val transformation = HolderTransformationResources(
        imageWidth = resources.getDimensionPixelSize(R.dimen.daily_image_64_width),
        imageHeight = resources.getDimensionPixelSize(R.dimen.image_64_size),
        context = dialogBuilder
    )
    // Both labels are looked up once before the loop, and each story picks one by its today flag.
    val limited = resources.getString(R.string.story_limited)
    val unlimited = resources.getString(R.string.story_unlimited)
    items.forEach { storyEntity ->

        val requiredText = storyEntity.dependencyList.joinToString(
            separator = ";\n- "
        ) { stepNumber ->
            val title = dependencies.find { it.position == stepNumber }?.hint
            title ?: ""
        }
        // With no dependencies the start text is used as is; otherwise it is a format string that
        // receives the joined list, and an empty start text is only logged before formatting.
        val hint = if (requiredText.isEmpty()) {
            storyEntity.howToStart
        } else {
            if (storyEntity.howToStart.isEmpty()) {
                Timber.w("Error hint about dependencies ($requiredText)")
            }
            String.format(storyEntity.howToStart, requiredText)
        }
        // The paid text goes on its own line only when both parts are non-empty; e.g. hint X with
        // paid Y gives X, a newline, Y, while an empty hint gives just Y.
        val howToStart = if (hint.isNotEmpty() && storyEntity.paid.isNotEmpty()) {
            hint + "\n" + storyEntity.paid
        } else {
            hint + storyEntity.paid
        }

        // If either date cannot be formatted, the period stays empty and is left out of the
        // description.
        val locale = Locale.getDefault()
        val startDateText = DateFormatUtil.formatLocalized(storyEntity.startDate, locale)
        val endDateText = DateFormatUtil.formatLocalized(storyEntity.endDate, locale)
        val period =
            if (startDateText != null && endDateText != null) {
                val limitedLabel = if (storyEntity.today) limited else unlimited
                resources.getString(
                    R.string.story_date_pattern,
                    startDateText,
                    endDateText, limitedLabel
                )
            } else {
                ""
            }
        // A blank line separates the period and the start text when both exist; otherwise
        // whichever is non-empty is used.
        val description = if (howToStart.isNotEmpty()) {
            if (period.isNotEmpty()) {
                "$period\n\n$howToStart"
            } else {
                howToStart
            }
        } else {
            period
        }
        val uiEntity = StoryTitleUIEntity(
            position = storyEntity.position,
            hint = storyEntity.hint,
            howToStart = description,
            paidRequired = storyEntity.paidRequired,
            endDate = storyEntity.endDateMillis,
            today = storyEntity.today
        )
        add(StoryUIEntity(titleEntity = uiEntity))
        // The lowest stage number starts the range, or 1 when the story has no stages; the last
        // number is that plus the stage count minus one, e.g. stages 3, 4 and 5 give 3 and 5.
        val firstStepNumber = storyEntity.stageList.minByOrNull { it.stage }?.stage ?: 1
        storyEntity.stageList.forEach { step ->
            val lastStepNumber = firstStepNumber + storyEntity.stageList.size - 1
            val stage = StoryStageUIEntity(step.stage, lastStepNumber)
            add(
                StoryUIEntity(
                    titleEntity = uiEntity,
                    stageEntity = stage
                )
            )
            // Quest rows stop at the shortest of the three parallel lists; e.g. 4 hints, 3 rewards
            // and 5 warning groups give 3 quest rows, and the extra entries are skipped.
            val questCount = minOf(
                step.hintList.size,
                step.questRewardList.size,
                step.stageWarningListList.size
            )
            repeat(questCount) { index ->
                val questRewardsText = step.stageWarningListList[index].run {
                    joinToString(
                        separator = "\n\n"
                    ) { rewards ->
                        val title = storyEntity.stageList.find { it.stage == rewards.step }
                        val warningHint = rewards.subStepList.joinToString(
                            prefix = "\n- ",
                            separator = ",\n- ",
                            postfix = "."
                        ) { stepNumber ->
                            title?.hintList?.getOrNull(stepNumber - 1) ?: ""
                        }
                        resources.getString(
                            R.string.story_quest_warning_pattern,
                            rewards.step,
                            rewards.subStepList.joinToString(),
                            warningHint
                        )
                    }
                }

                // A quest's own warning, when present and non-empty, comes before the group text,
                // separated by a blank line.
                val warning = step.warningList.getOrNull(index)
                val stepWarningText = if (warning.isNullOrEmpty()) {
                    questRewardsText
                } else {
                    "$warning\n\n$questRewardsText"
                }
                // The raw hint is kept next to a lazily formatted version, so the formatter runs
                // only when the hint is read.
                val dialog = step.hintList[index]
                val questEntity = StoryQuestUIEntity(
                    hint = lazy { hintMapper.formatHint(dialog) },
                    hintOrigin = dialog,
                    warning = stepWarningText,
                    reward = buildItem(
                        dialogBuilder,
                        step.questRewardList[index],
                        transformation,
                        wildIcon,
                        together
                    )
                )
                add(
                    StoryUIEntity(
                        titleEntity = uiEntity,
                        stageEntity = stage,
                        storyQuestEntity = questEntity
                    )
                )
            }
            // Stage rewards fill at most twelve fixed slots, so rewards after the twelfth are not
            // shown and unused slots stay null.
            val rewards = step.rewardList
                .map { reward ->
                    buildItem(dialogBuilder, reward, transformation, wildIcon, together)
                }
            val rewardEntities = StoryRewardsUIEntity(
                reward1 = rewards.getOrNull(0),
                reward2 = rewards.getOrNull(1),
                reward3 = rewards.getOrNull(2),
                reward4 = rewards.getOrNull(3),
                reward5 = rewards.getOrNull(4),
                reward6 = rewards.getOrNull(5),
                reward7 = rewards.getOrNull(6),
                reward8 = rewards.getOrNull(7),
                reward9 = rewards.getOrNull(8),
                reward10 = rewards.getOrNull(9),
                reward11 = rewards.getOrNull(10),
                reward12 = rewards.getOrNull(11)
            )
            // The rewards row closes each stage, after all of its quest rows.
            add(
                StoryUIEntity(
                    titleEntity = uiEntity,
                    stageEntity = stage,
                    storyQuestEntity = null,
                    rewardsEntity = rewardEntities
                )
            )

        }
    }
}
