/*
 * Base for Parcelable types that fixes describeContents to report no special contents.
 */
package app.parcel;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
    
}
