/*
 * Binds the fragment_main_daily layout, whose root is a SwipeRefreshLayout holding a RecyclerView
 * with ID list. bind fails with a NullPointerException if that list is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornetec.pocketquest.R;

import androidx.viewbinding.ViewBinding;

/**
 * Strict ViewBinding for R.layout.fragment_main_daily.
 */
public final class MainDailyBinding implements ViewBinding {
    @NonNull public final SwipeRefreshLayout root;

    @NonNull public final RecyclerView list;

    /**
     * Holds the same object as root, since bind passes rootView for both.
     */
    @NonNull public final SwipeRefreshLayout refreshLayout;

    public MainDailyBinding(
            @NonNull SwipeRefreshLayout root,
            @NonNull RecyclerView list,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainDailyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only provides layout params. If attachToParent is
        // true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_main_daily, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainDailyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This is the only lookup, so a missing list is the only way to reach the throw below.
            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

            if (list == null) {
                break missingId;
            }

            // rootView is cast to SwipeRefreshLayout twice, filling both root and refreshLayout. A
            // root of another type throws a ClassCastException.
            return new MainDailyBinding((SwipeRefreshLayout) rootView, list,
                    (SwipeRefreshLayout) rootView);
        }
        // Resolves the resource name of R.id.list, the only ID this method can report.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
