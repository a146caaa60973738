/*
 * Reacts to any emitted value, ignoring its content, by showing a long error toast and then
 * sending the host activity back.
 */
package purchase;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.lornetec.pocketquest.R;

public final class ErrorToastObserver implements Observer {
    public final PurchaseFragment owner;

    @Override
    public final void onChanged(Object value) {
        PurchaseFragment owner = this.owner;
        // Duration 1 is Toast.LENGTH_LONG. requireContext throws if the fragment is detached.
        Toast.makeText(owner.requireContext(), R.string.error_google_pay_unavailable, 1).show();
        FragmentActivity activity = owner.getActivity();
        // Going back is skipped whenever getActivity() returns null.
        if (activity != null) {
            activity.onBackPressed();
        }

    }

    public ErrorToastObserver(PurchaseFragment owner) {
        super();
        this.owner = owner;
    }
}
