package reveal

/**
 * A view that clips its own drawing to a circle, for reveals where the platform one can't be used.
 */
interface CircularRevealView {
    fun setRevealClip(centerX: Float, centerY: Float, radius: Float)
}
