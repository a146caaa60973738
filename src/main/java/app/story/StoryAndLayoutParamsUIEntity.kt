/*
 * Bundles a divider height, two window layout parameter sets and a list of story entries into one
 * value.
 */
package app.story

import android.view.WindowManager

data class StoryAndLayoutParamsUIEntity(val dividerHeightView: Int,
                                        val wrapLayoutParams: WindowManager.LayoutParams,
                                        val matchLayoutParams: WindowManager.LayoutParams,
                                        val storyOriginList: List<StoryUIEntity>)
