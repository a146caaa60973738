/*
 * Binds a layout whose root view is itself a RecyclerView, so the root and the list field are the
 * same object. inflate builds the view tree detached, attaches it by hand if asked, and passes the
 * root to bind, which casts it and stores it twice without any child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.lornetec.pocketquest.R;

public final class PurchaseButtonIconLightBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    @NonNull
    public final RecyclerView recyclerView;

    public PurchaseButtonIconLightBinding(@NonNull RecyclerView root,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
     * from a parent.
     */
    @NonNull
    public static PurchaseButtonIconLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseButtonIconLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root rather than the parent, while a
        // non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_purchase_button_icon_light, parent, false);
        // Attachment is done by hand here, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseButtonIconLightBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the given view is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new PurchaseButtonIconLightBinding((RecyclerView) rootView, recyclerView);
    }
}
