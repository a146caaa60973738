/*
 * Bundles the full story list, the stories paired with points, a screenshot Bitmap and a ScanSite
 * as one value.
 */
package story.entity

import android.graphics.Bitmap
import scanning.ScanSite

data class StoryAndPointListDomainEntity(
    val allHistoryList: List<StoryDomainEntity>,
    val storyAndPointList: List<StoryAndPointDomainEntity>,
    val screenshot: Bitmap,
    val scanType: ScanSite
)
