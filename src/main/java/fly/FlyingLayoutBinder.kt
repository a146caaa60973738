/*
 * Assembles the flying overlay around a scan button when constructed: the layout is sized by the
 * button's touch delegate, the button is sized and coloured from preferences, and a hidden dot
 * view of the same size is added. Both children get generated ids so one ConstraintSet can centre
 * the button in the parent and pin the dot to the button's four edges, which leaves the dot
 * exactly on top of it. All of this runs once in init; the colour getters reread preferences on
 * each access, but the views keep the values read here.
 */
package fly

import android.content.res.ColorStateList
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.di5.Qualifiers
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout
import layout.createLayoutParams
import app.preferences.AppPreferences
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class FlyingLayoutBinder(
    private val flyingLayout: FlyingLayout,
    screenshotButton: FlyingScanView,
) {
    var timer : AnimatedVectorDrawableCompat? = null
    /**
     * Declared above init, which reads it; property initializers and init blocks run in source
     * order.
     */
    val adSettings = screenshotButton.scope.get<AppPreferences>(
        AppPreferences::class,
        Qualifiers.localDataQualifier,
        null,
    )


    val flyingColor: Int get() = adSettings.getAccentButtonColor()
    val backgroundColor: Int get() = adSettings.getButtonBackgroundColor()
    val strokeColor: Int get() = adSettings.getShadowButtonColor()
    val dotView : View

    /**
     * Read once at construction; later preference changes do not update it.
     */
    var screenshotState = adSettings.getButtonIcon()

    init {
        val context = flyingLayout.context
        val resources = context.resources

        // Used below as the button's stroke width, in pixels.
        val density = resources.getDimension(R.dimen.divider_size)

        val touchDelegate = screenshotButton.flyingTouchDelegate

        val (width, height) = touchDelegate
            .computeSize(context.applicationContext.resources.configuration)
        val layoutParams = createLayoutParams(width, height)
        flyingLayout.layoutParams = layoutParams

        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.fly_layout_horizontal_padding)
        flyingLayout.setPaddingRelative(
            horizontalPadding,
            flyingLayout.paddingTop,
            horizontalPadding,
            flyingLayout.paddingBottom,
        )

        // Truncated to whole pixels; the button and the dot both use this side.
        val buttonSide = adSettings.getButtonSize().toInt()
        screenshotButton.layoutParams = ConstraintLayout.LayoutParams(buttonSide, buttonSide)

        screenshotButton.setBackgroundColor(backgroundColor)
        screenshotButton.setStrokeColor(strokeColor)
        screenshotButton.setStrokeWidth(density)

        // ConstraintSet.clone needs every child to have an id, so ids are assigned before the
        // views are added and cloned.
        screenshotButton.id = View.generateViewId()

        dotView = View(context)
        dotView.setBackgroundResource(R.drawable.shape_white_oval)
        dotView.backgroundTintList = ColorStateList.valueOf(strokeColor)
        dotView.layoutParams = ConstraintLayout.LayoutParams(buttonSide, buttonSide)
        dotView.visibility = View.GONE
        dotView.id = View.generateViewId()

        flyingLayout.id = View.generateViewId()
        flyingLayout.addView(screenshotButton)
        flyingLayout.addView(dotView)

        val constraintSet = ConstraintSet()
        // Cloned after both addView calls so the set holds entries for both children.
        constraintSet.clone(flyingLayout)
        constraintSet.connect(screenshotButton.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(screenshotButton.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.connect(screenshotButton.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(screenshotButton.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

        constraintSet.connect(dotView.id, ConstraintSet.START, screenshotButton.id, ConstraintSet.START)
        constraintSet.connect(dotView.id, ConstraintSet.END, screenshotButton.id, ConstraintSet.END)
        constraintSet.connect(dotView.id, ConstraintSet.TOP, screenshotButton.id, ConstraintSet.TOP)
        constraintSet.connect(dotView.id, ConstraintSet.BOTTOM, screenshotButton.id, ConstraintSet.BOTTOM)

        constraintSet.applyTo(flyingLayout)
    }
}
