/*
 * Binds the include_daily_2 layout into an existing parent. The inflate method attaches the layout
 * to that parent and binds the parent as root. bind requires and stores two monster image views
 * and a PrefixCountDownTextView title, unlike the three-monster variant, which keeps no title.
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

public final class IncludeDailyBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView monster1ImageView;
    public final ImageView monster2ImageView;
    public final PrefixCountDownTextView titleItemTextView;
    public final View rootView;

    public IncludeDailyBinding(View view, ImageView imageView, ImageView imageView2, PrefixCountDownTextView prefixCountDownTextView) {
        this.rootView = view;
        this.monster1ImageView = imageView;
        this.monster2ImageView = imageView2;
        this.titleItemTextView = prefixCountDownTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Because the layout attaches during inflation and the parent is bound, getRoot returns the
     * caller's parent; passing null fails at requireNonNull before anything is inflated.
     */
    public static IncludeDailyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.include_daily_2, viewGroup);
        return bind(viewGroup);
    }

    public static IncludeDailyBinding bind(View view) {
        String resourceName;
        ImageView imageView2;
        PrefixCountDownTextView prefixCountDownTextView;
        // Each assignment to i2 comes just before its lookup, and && stops at the first null, so
        // the exception names exactly the first missing id. Example: with both images present but
        // no title view, i2 is R.id.titleItemTextView.
        int i2 = R.id.monster1ImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.monster1ImageView);
        if (imageView != null && (imageView2 = (ImageView) ViewBindings.findChildViewById(view, (i2 = R.id.monster2ImageView))) != null && (prefixCountDownTextView = (PrefixCountDownTextView) ViewBindings.findChildViewById(view, (i2 = R.id.titleItemTextView))) != null) {
            return new IncludeDailyBinding(view, imageView, imageView2, prefixCountDownTextView);
        }
        resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
