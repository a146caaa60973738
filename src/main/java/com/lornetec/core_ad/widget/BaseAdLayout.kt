/*
 * A card view that hosts an ad and adds its own child views on setup. initializeBanner must run
 * before use. It stores the click callback and adds the progress bar and timer text once, found by
 * id. It also gives the card layout params only when it has none, taken either from the corner
 * points or from a default strip at the top. Every click on the card goes to that callback with
 * the current myAd flag. refresh and release only forward to requestLayout and destroy.
 */
package com.lornetec.core_ad.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.LayoutParamsFactory
import com.google.android.material.card.MaterialCardView
import com.lornetec.pocketquest.R

/**
 * The card an ad is shown in. Subclasses load and destroy the ad; this base keeps the card's
 * frame: the progress bar shown until the ad arrives, the countdown text, the place of the card
 * and what a click on it does.
 */
abstract class BaseAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyle), View.OnClickListener {

    /**
     * True while the layout shows its own offer to remove ads in place of an ad that failed.
     */
    abstract var myAd: Boolean

    /**
     * Read once at construction, in pixels.
     */
    val marginPx: Float = resources.getDimension(R.dimen.ad_margin)

    /**
     * Stays empty until initializeBanner stores the caller's callback, so a click before setup
     * does nothing.
     */
    private var onPurchaseClick: (Boolean) -> Unit = {}

    init {
        // The card listens to its own clicks; a child with its own listener takes the click first.
        setOnClickListener(this)
    }

    /**
     * Gets the card ready for a load. A background of 0 keeps the current one. When the four
     * corners (top left, top right, bottom right, bottom left) span an area and the card has no
     * place yet, it is placed there as an overlay window; otherwise it takes the given width and
     * the ad height, at the top of the screen. Recreating shows the progress bar again, so the
     * next ad is reported as new.
     */
    fun initializeBanner(
        background: Int,
        width: Int,
        isRecreate: Boolean,
        pointList: List<Point>,
        onPurchaseClick: (Boolean) -> Unit
    ) {
        this.onPurchaseClick = onPurchaseClick
        if (background != 0) setBackgroundResource(background)
        // Looking the child up by id lets repeated calls add each child only once.
        if (findViewById<View>(R.id.progressBar) == null) {
            addView(ProgressBar(context).apply { id = R.id.progressBar }, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            ))
        }
        if (findViewById<View>(R.id.timerTextView) == null) {
            addView(TextView(context).apply { id = R.id.timerTextView }, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END
            ))
        }
        // Only a recreation makes the bar visible again; other calls leave its visibility
        // unchanged.
        if (isRecreate) findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
        // Existing params are kept, so later calls never move or resize the card.
        if (layoutParams == null) {
            // Only the first and third points are read. For example, (10,20) and (310,120) give a
            // 300 by 100 area at (10,20). A zero-size or reversed pair falls back to the default.
            val topLeft = pointList.getOrNull(0)
            val bottomRight = pointList.getOrNull(2)
            layoutParams = if (topLeft != null && bottomRight != null && bottomRight.x > topLeft.x && bottomRight.y > topLeft.y) {
                LayoutParamsFactory.create(topLeft.x, topLeft.y, bottomRight.x - topLeft.x, bottomRight.y - topLeft.y)
            } else {
                // A card built in code is an overlay window (TimedAdPresenter adds it), at the top.
                LayoutParamsFactory.create(
                    0, 0,
                    if (width > 0) width else ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.ad_height)
                )
            }
        }
    }

    /**
     * A click on the offer to remove ads asks for the purchase screen; a click on an ad does not.
     */
    override fun onClick(view: View?) {
        // The callback receives myAd as it stands at the moment of the click.
        onPurchaseClick(myAd)
    }

    /**
     * Subclasses free their ad here; release is the public route to this call.
     */
    abstract fun destroy()

    open fun onPause() {
    }

    /**
     * Lays the card out again when a list binds it anew.
     */
    fun refresh() {
        requestLayout()
    }

    /**
     * Called when the card is replaced; its ad is destroyed.
     */
    fun release() {
        destroy()
    }
}
