/*
 * Holds one story's data: position, hint, values, Int dependencies, paid flags and stages, with
 * nullable start and end dates and end millis.
 */
package story.entity

import java.time.ZonedDateTime

data class StoryDomainEntity(
    val position: Int,
    val hint: String,
    val valueList: List<String>,
    val dependencyList: List<Int>,
    val howToStart: String,
    val paid: String,
    val startDate: ZonedDateTime?,
    val endDate: ZonedDateTime?,
    val today: Boolean,
    val paidRequired: Boolean,
    val endDateMillis: Long?,
    val stageList: List<StoryStageDomainEntity>
)
