/*
 * Wraps a fixed cubic Bézier curve for the reveal animations.
 */
package interpolator

import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

/**
 * Curve of the circular reveals: starts fast and settles slowly at the end.
 */
class RevealInterpolator : Interpolator {
    /**
     * Its control points are (0.4, 0) and (0.2, 1) between the fixed ends (0,0) and (1,1), so an
     * input of 0 gives 0 and 1 gives 1.
     */
    private val curve = PathInterpolator(0.4f, 0f, 0.2f, 1f)

    override fun getInterpolation(input: Float): Float = curve.getInterpolation(input)
}
