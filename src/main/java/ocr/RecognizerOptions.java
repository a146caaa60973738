/*
 * Holds recognizer settings (a name, an integer mode and an optional Bundle of extras) and moves
 * them through a Parcel as numbered fields. Extras are the only value with custom null handling,
 * encoded as a zero-size field.
 */
package ocr;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.BaseParcelable;
import app.parcel.ParcelReader;
import writer.ParcelWriter;

public final class RecognizerOptions extends BaseParcelable {
    public static final Parcelable.Creator<RecognizerOptions> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new RecognizerOptions(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new RecognizerOptions[i];
        }
    };
    public Bundle extras;
    public String name;
    public int mode;

    public RecognizerOptions() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelWriter writer = new ParcelWriter(parcel, 2);
        int start = writer.beginObject();
        writer.writeString(2, this.name);
        writer.writeInt(3, this.mode);
        Bundle bundle = this.extras;
        // A null Bundle is written as an empty header for field 4, which the reader turns back
        // into null.
        if (bundle == null) {
            writer.writeHeader(4, 0);
        } else {
            int fieldStart = writer.beginField(4);
            ((Parcel) writer.parcel).writeBundle(bundle);
            writer.finish(fieldStart);
        }
        writer.finish(start);
    }

    public RecognizerOptions(String str, int i, Bundle bundle) {
        this.name = str;
        this.mode = i;
        this.extras = bundle;
    }

    public RecognizerOptions(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.name = reader.readString(2);
        this.mode = reader.readInt(3);
        int size;
        Bundle bundle;
        // Both a missing field 4 and a zero size give null extras, so a null written by
        // writeToParcel round-trips as null.
        if (reader.fieldPositions.containsKey(4) && (size = reader.readFieldSize(4)) != 0) {
            int dataPosition = reader.parcel.dataPosition();
            bundle = reader.parcel.readBundle();
            // Jumps to the field end taken from the header so the next read starts in the right
            // place.
            reader.parcel.setDataPosition(dataPosition + size);
        } else {
            bundle = null;
        }
        this.extras = bundle;
        reader.seekToEnd();
    }
}
