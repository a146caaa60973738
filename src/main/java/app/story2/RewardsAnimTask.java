/*
 * Reveals a story rewards holder's background and up to twelve reward images. The images sit in a
 * base binding plus three optional row bindings of three views each. When the holder is dirty, the
 * background and the first image always fade in. Each later image fades in only when the reward
 * item before it yields a drawable. When the holder is not dirty, every view that exists is set to
 * full opacity, whatever the reward items hold.
 */
package app.story2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import reward.RewardImage;

import kotlin.Lazy;

import app.animation.NoOpAction;
import app.ui.binding.HolderStoryRewards12Binding;
import app.ui.binding.HolderStoryRewards6Binding;
import app.ui.binding.StoryRewardsBinding;

import common.FadeAnimations;

public final class RewardsAnimTask implements Runnable {
    /**
     * Supplies the bindings, the dirty flag and shortAnimTime used for every fade.
     */
    public final StoryRewardsHolder owner;
    /**
     * Each rewardItemN gates image view N+1. For example, rewardItem1 gates reward2Image and
     * rewardItem11 gates reward12Image. Any item may be null, which leaves its view unanimated on
     * the dirty path.
     */
    public final RewardImage rewardItem1;
    public final RewardImage rewardItem10;
    public final RewardImage rewardItem11;
    public final RewardImage rewardItem2;
    public final RewardImage rewardItem3;
    public final RewardImage rewardItem4;
    public final RewardImage rewardItem5;
    public final RewardImage rewardItem6;
    public final RewardImage rewardItem7;
    public final RewardImage rewardItem8;
    public final RewardImage rewardItem9;

    @Override
    public final void run() {
        Lazy<? extends Drawable> lazyHolder;
        Drawable drawable;
        Drawable drawable2;
        Drawable drawable3;
        Drawable drawable4;
        Drawable drawable5;
        Drawable drawable6;
        Drawable drawable7;
        Drawable drawable8;
        Drawable drawable9;
        HolderStoryRewards6Binding row1Binding;
        ImageView imageView;
        StoryRewardsBinding row2Binding;
        ImageView imageView2;
        HolderStoryRewards12Binding row3Binding;
        StoryRewardsHolder storyRewardsHolder = this.owner;
        RewardImage rewardImage = this.rewardItem1;
        RewardImage rewardImage2 = this.rewardItem2;
        RewardImage rewardImage3 = this.rewardItem3;
        RewardImage rewardImage4 = this.rewardItem4;
        RewardImage rewardImage5 = this.rewardItem5;
        RewardImage rewardImage6 = this.rewardItem6;
        RewardImage rewardImage7 = this.rewardItem7;
        RewardImage rewardImage8 = this.rewardItem8;
        RewardImage rewardImage9 = this.rewardItem9;
        RewardImage rewardImage10 = this.rewardItem10;
        RewardImage rewardImage11 = this.rewardItem11;
        // Dirty path; everything up to the final return only animates and never sets alpha
        // directly.
        if (storyRewardsHolder.getDirty()) {
            // The background and reward1Image are not gated by any reward item and always fade on
            // this path.
            View rewardsBackground = storyRewardsHolder.getBinding3().rewardsBackground;
            long j = storyRewardsHolder.shortAnimTime;
            FadeAnimations.fadeIn(rewardsBackground, j, j, NoOpAction.INSTANCE);
            ImageView imageView3 = storyRewardsHolder.getBinding3().reward1Image;
            j = storyRewardsHolder.shortAnimTime;
            FadeAnimations.fadeIn(imageView3, j, j, NoOpAction.INSTANCE);
            // Calling getValue forces the lazy drawable to be created if it has not been yet. A
            // null item, a null lazy or a null drawable all count as no drawable.
            if (rewardImage != null && (lazyHolder = rewardImage.drawable) != null) {
                drawable = lazyHolder.getValue();
            } else {
                drawable = null;
            }
            // Example: rewardItem1 holds a drawable, so reward2Image fades in. If it were null,
            // reward2Image would keep whatever alpha it already had.
            if (drawable != null) {
                imageView3 = storyRewardsHolder.getBinding3().reward2Image;
                j = storyRewardsHolder.shortAnimTime;
                FadeAnimations.fadeIn(imageView3, j, j, NoOpAction.INSTANCE);
            }
            if (rewardImage2 != null && (lazyHolder = rewardImage2.drawable) != null) {
                drawable2 = lazyHolder.getValue();
            } else {
                drawable2 = null;
            }
            if (drawable2 != null) {
                imageView3 = storyRewardsHolder.getBinding3().reward3Image;
                j = storyRewardsHolder.shortAnimTime;
                FadeAnimations.fadeIn(imageView3, j, j, NoOpAction.INSTANCE);
            }
            if (rewardImage3 != null && (lazyHolder = rewardImage3.drawable) != null) {
                drawable3 = lazyHolder.getValue();
            } else {
                drawable3 = null;
            }
            // From the fourth image on, the views sit in row bindings that may be absent. A
            // missing row binding or view skips the fade instead of throwing.
            if (drawable3 != null) {
                row1Binding = storyRewardsHolder.getRow1Binding();
                // getRow1Binding is called again for each slot rather than cached, so each check
                // reads the holder's current binding.
                if (row1Binding != null) {
                    imageView = row1Binding.reward4Image;
                    if (imageView != null) {
                        j = storyRewardsHolder.shortAnimTime;
                        FadeAnimations.fadeIn(imageView, j, j, NoOpAction.INSTANCE);
                    }
                }
            }
            if (rewardImage4 != null && (lazyHolder = rewardImage4.drawable) != null) {
                drawable4 = lazyHolder.getValue();
            } else {
                drawable4 = null;
            }
            if (drawable4 != null) {
                row1Binding = storyRewardsHolder.getRow1Binding();
                if (row1Binding != null) {
                    imageView = row1Binding.reward5Image;
                    if (imageView != null) {
                        j = storyRewardsHolder.shortAnimTime;
                        FadeAnimations.fadeIn(imageView, j, j, NoOpAction.INSTANCE);
                    }
                }
            }
            if (rewardImage5 != null && (lazyHolder = rewardImage5.drawable) != null) {
                drawable5 = lazyHolder.getValue();
            } else {
                drawable5 = null;
            }
            if (drawable5 != null) {
                row1Binding = storyRewardsHolder.getRow1Binding();
                if (row1Binding != null) {
                    imageView = row1Binding.reward6Image;
                    if (imageView != null) {
                        j = storyRewardsHolder.shortAnimTime;
                        FadeAnimations.fadeIn(imageView, j, j, NoOpAction.INSTANCE);
                    }
                }
            }
            // rewardItem6 to rewardItem8 gate the second row, whose views are named
            // reward7ImageView to reward9ImageView.
            if (rewardImage6 != null && (lazyHolder = rewardImage6.drawable) != null) {
                drawable6 = lazyHolder.getValue();
            } else {
                drawable6 = null;
            }
            if (drawable6 != null) {
                row2Binding = storyRewardsHolder.getRow2Binding();
                if (row2Binding != null) {
                    imageView2 = row2Binding.reward7ImageView;
                    if (imageView2 != null) {
                        j = storyRewardsHolder.shortAnimTime;
                        FadeAnimations.fadeIn(imageView2, j, j, NoOpAction.INSTANCE);
                    }
                }
            }
            if (rewardImage7 != null && (lazyHolder = rewardImage7.drawable) != null) {
                drawable7 = lazyHolder.getValue();
            } else {
                drawable7 = null;
            }
            if (drawable7 != null) {
                row2Binding = storyRewardsHolder.getRow2Binding();
                if (row2Binding != null) {
                    imageView2 = row2Binding.reward8ImageView;
                    if (imageView2 != null) {
                        j = storyRewardsHolder.shortAnimTime;
                        FadeAnimations.fadeIn(imageView2, j, j, NoOpAction.INSTANCE);
                    }
                }
            }
            if (rewardImage8 != null && (lazyHolder = rewardImage8.drawable) != null) {
                drawable8 = lazyHolder.getValue();
            } else {
                drawable8 = null;
            }
            if (drawable8 != null) {
                row2Binding = storyRewardsHolder.getRow2Binding();
                if (row2Binding != null) {
                    imageView2 = row2Binding.reward9ImageView;
                    if (imageView2 != null) {
                        j = storyRewardsHolder.shortAnimTime;
                        FadeAnimations.fadeIn(imageView2, j, j, NoOpAction.INSTANCE);
                    }
                }
            }
            // rewardItem9 to rewardItem11 gate the third row, reward10Image to reward12Image.
            if (rewardImage9 != null && (lazyHolder = rewardImage9.drawable) != null) {
                drawable9 = lazyHolder.getValue();
            } else {
                drawable9 = null;
            }
            if (drawable9 != null) {
                row3Binding = storyRewardsHolder.getRow3Binding();
                if (row3Binding != null) {
                    imageView = row3Binding.reward10Image;
                    if (imageView != null) {
                        j = storyRewardsHolder.shortAnimTime;
                        FadeAnimations.fadeIn(imageView, j, j, NoOpAction.INSTANCE);
                    }
                }
            }
            // drawable and drawable2 are reused here for items 10 and 11. Their earlier values are
            // overwritten, and each is only compared with null right after it is assigned.
            if (rewardImage10 != null && (lazyHolder = rewardImage10.drawable) != null) {
                drawable = lazyHolder.getValue();
            } else {
                drawable = null;
            }
            if (drawable != null) {
                row3Binding = storyRewardsHolder.getRow3Binding();
                if (row3Binding != null) {
                    imageView = row3Binding.reward11Image;
                    if (imageView != null) {
                        j = storyRewardsHolder.shortAnimTime;
                        FadeAnimations.fadeIn(imageView, j, j, NoOpAction.INSTANCE);
                    }
                }
            }
            if (rewardImage11 != null && (lazyHolder = rewardImage11.drawable) != null) {
                drawable2 = lazyHolder.getValue();
            } else {
                drawable2 = null;
            }
            // Worked case: items 1 to 3 hold drawables and items 4 to 11 are null. Then the
            // background and reward1Image to reward4Image fade, and reward5Image to reward12Image
            // are untouched.
            if (drawable2 != null) {
                row3Binding = storyRewardsHolder.getRow3Binding();
                if (row3Binding != null) {
                    imageView = row3Binding.reward12Image;
                    if (imageView != null) {
                        j = storyRewardsHolder.shortAnimTime;
                        FadeAnimations.fadeIn(imageView, j, j, NoOpAction.INSTANCE);
                        // All four returns here end the dirty path, so the alpha-1 block below
                        // never runs after fades have started.
                        return;
                    }
                    return;
                }
                return;
            }
            // Reached when rewardItem11 yields no drawable; the dirty path still stops before the
            // alpha block.
            return;
        }
        // Not dirty: the four base views are always present, so they are set directly without null
        // checks.
        storyRewardsHolder.getBinding3().rewardsBackground.setAlpha(1.0f);
        storyRewardsHolder.getBinding3().reward1Image.setAlpha(1.0f);
        storyRewardsHolder.getBinding3().reward2Image.setAlpha(1.0f);
        storyRewardsHolder.getBinding3().reward3Image.setAlpha(1.0f);
        // The reward items are ignored on this path, so a slot with no drawable still gets alpha 1
        // if its view exists.
        row1Binding = storyRewardsHolder.getRow1Binding();
        // A missing row binding or view becomes null and is skipped by the check that follows.
        if (row1Binding == null || (imageView = row1Binding.reward4Image) == null) {
            imageView = null;
        }
        if (imageView != null) {
            imageView.setAlpha(1.0f);
        }
        row1Binding = storyRewardsHolder.getRow1Binding();
        if (row1Binding == null || (imageView = row1Binding.reward5Image) == null) {
            imageView = null;
        }
        if (imageView != null) {
            imageView.setAlpha(1.0f);
        }
        row1Binding = storyRewardsHolder.getRow1Binding();
        if (row1Binding == null || (imageView = row1Binding.reward6Image) == null) {
            imageView = null;
        }
        if (imageView != null) {
            imageView.setAlpha(1.0f);
        }
        // The second row uses the separate imageView2 local, and its views are named
        // reward7ImageView to reward9ImageView.
        row2Binding = storyRewardsHolder.getRow2Binding();
        if (row2Binding == null || (imageView2 = row2Binding.reward7ImageView) == null) {
            imageView2 = null;
        }
        if (imageView2 != null) {
            imageView2.setAlpha(1.0f);
        }
        row2Binding = storyRewardsHolder.getRow2Binding();
        if (row2Binding == null || (imageView2 = row2Binding.reward8ImageView) == null) {
            imageView2 = null;
        }
        if (imageView2 != null) {
            imageView2.setAlpha(1.0f);
        }
        row2Binding = storyRewardsHolder.getRow2Binding();
        if (row2Binding == null || (imageView2 = row2Binding.reward9ImageView) == null) {
            imageView2 = null;
        }
        if (imageView2 != null) {
            imageView2.setAlpha(1.0f);
        }
        // The third row reuses imageView, and each slot reassigns it before the check.
        row3Binding = storyRewardsHolder.getRow3Binding();
        if (row3Binding == null || (imageView = row3Binding.reward10Image) == null) {
            imageView = null;
        }
        if (imageView != null) {
            imageView.setAlpha(1.0f);
        }
        row3Binding = storyRewardsHolder.getRow3Binding();
        if (row3Binding == null || (imageView = row3Binding.reward11Image) == null) {
            imageView = null;
        }
        if (imageView != null) {
            imageView.setAlpha(1.0f);
        }
        row3Binding = storyRewardsHolder.getRow3Binding();
        if (row3Binding == null || (imageView = row3Binding.reward12Image) == null) {
            imageView = null;
        }
        if (imageView != null) {
            imageView.setAlpha(1.0f);
        }
    }

    /**
     * The items are stored by argument position, so the second argument gates reward2Image and the
     * last gates reward12Image. Swapping arguments moves which image each drawable controls.
     */
    public RewardsAnimTask(StoryRewardsHolder storyRewardsHolder, RewardImage rewardImage, RewardImage rewardImage2, RewardImage rewardImage3, RewardImage rewardImage4, RewardImage rewardImage5, RewardImage rewardImage6, RewardImage rewardImage7, RewardImage rewardImage8, RewardImage rewardImage9, RewardImage rewardImage10, RewardImage rewardImage11) {
        this.owner = storyRewardsHolder;
        this.rewardItem1 = rewardImage;
        this.rewardItem2 = rewardImage2;
        this.rewardItem3 = rewardImage3;
        this.rewardItem4 = rewardImage4;
        this.rewardItem5 = rewardImage5;
        this.rewardItem6 = rewardImage6;
        this.rewardItem7 = rewardImage7;
        this.rewardItem8 = rewardImage8;
        this.rewardItem9 = rewardImage9;
        this.rewardItem10 = rewardImage10;
        this.rewardItem11 = rewardImage11;
    }
}
