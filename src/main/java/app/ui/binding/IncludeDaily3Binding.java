/*
 * Binds the include_daily_3 layout, which is inflated straight into its parent. The parent is then
 * bound, so it becomes the root. bind requires three monster image views and a
 * PrefixCountDownTextView title, and stores the three images. The title view is only validated, so
 * callers must look it up themselves to drive the countdown text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.widget.time.PrefixCountDownTextView;

import java.util.Objects;

public final class IncludeDaily3Binding implements androidx.viewbinding.ViewBinding {
    public final ImageView monster1ImageView;
    public final ImageView monster2ImageView;
    public final ImageView monster3ImageView;
    public final View rootView;

    public IncludeDaily3Binding(View view, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        this.rootView = view;
        this.monster1ImageView = imageView;
        this.monster2ImageView = imageView2;
        this.monster3ImageView = imageView3;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The layout is attached to the parent during inflation and the parent is bound, so rootView
     * is the caller's ViewGroup; a null parent throws at once.
     */
    public static IncludeDaily3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.include_daily_3, viewGroup);
        return bind(viewGroup);
    }

    public static IncludeDaily3Binding bind(View view) {
        String resourceName;
        ImageView imageView2;
        ImageView imageView3;
        // Lookups run in the order monster1, monster2, monster3, title, with i2 updated before
        // each one. Example: if only monster3ImageView is missing, i2 holds R.id.monster3ImageView
        // when the chain stops, and the title lookup is skipped.
        int i2 = R.id.monster1ImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.monster1ImageView);
        if (imageView != null && (imageView2 = (ImageView) ViewBindings.findChildViewById(view, (i2 = R.id.monster2ImageView))) != null && (imageView3 = (ImageView) ViewBindings.findChildViewById(view, (i2 = R.id.monster3ImageView))) != null && ((PrefixCountDownTextView) ViewBindings.findChildViewById(view, (i2 = R.id.titleItemTextView))) != null) {
            return new IncludeDaily3Binding(view, imageView, imageView2, imageView3);
        }
        resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
