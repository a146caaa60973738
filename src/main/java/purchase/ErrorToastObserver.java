package purchase;

import android.widget.Toast;

import androidx.activity.m_2;
import androidx.lifecycle.Observer;

import com.lornetec.pocketquest.R;

/**
 * Any emitted value triggers the toast; the value itself is never read.
 */
public final class ErrorToastObserver implements Observer {
    public final PurchaseFragment owner;

    @Override
    public final void onChanged(Object value) {
        PurchaseFragment owner = this.owner;
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(owner.i0(), R.string.error_google_pay_unavailable, 1).show();
        e1.k_2 activity = owner.i();
        // The m_2.c step is skipped whenever i() returns null.
        if (activity != null) {
            m_2.c(activity, owner.w());
        }

    }

    public ErrorToastObserver(PurchaseFragment owner) {
        super();
        this.owner = owner;
    }
}
