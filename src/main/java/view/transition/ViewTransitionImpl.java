/*
 * Forwards each transition helper operation straight to the View method of the same name.
 * setVisibility maps to setTransitionVisibility rather than to View.setVisibility.
 */
package view.transition;

import android.graphics.Matrix;
import android.view.View;

public final class ViewTransitionImpl extends ViewTransitionBase {

    @Override
    public final void setVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public final float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public final void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // Unlike ViewBoundsCompat, there is no NoSuchMethodError guard, so a missing method
        // propagates to the caller.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
