/*
 * Sets a view's bounds through View.setLeftTopRightBottom. After the first NoSuchMethodError,
 * every later call does nothing.
 */
package view.transition;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewBoundsCompat extends ViewBoundsCompatBase {

    /**
     * Static, so one NoSuchMethodError switches the call off for every instance, and the flag
     * stays false.
     */
    public static boolean sUseSetLeftTopRightBottom = true;

    @SuppressLint("NewApi")
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (sUseSetLeftTopRightBottom) {
            try {
                // When this throws, the bounds are left unchanged for this call too.
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // The hidden method is missing on this device; stop trying.
                sUseSetLeftTopRightBottom = false;
            }
        }
    }
}
