/*
 * Packs one input image into a Parcel for the recognizer call: its dimensions, orientation,
 * format, an optional bitmap and optional raw bytes. Each value goes under a numbered field id,
 * and the Parcel constructor reads it back by the same id.
 */
package ocr;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;
import writer.ParcelWriter;

public final class ImageFrame implements Parcelable {
    public static final Parcelable.Creator<ImageFrame> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ImageFrame(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ImageFrame[i];
        }
    };
    public byte[] data;
    public Bitmap bitmap;
    public int height;
    public int orientation;
    public int width;
    public int format;

    @Override
    public final int describeContents() {
        return 0;
    }

    public ImageFrame() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelWriter writer = new ParcelWriter(parcel, 2);
        int start = writer.beginObject();
        writer.writeInt(2, this.width);
        writer.writeInt(3, this.height);
        writer.writeParcelable(this.bitmap, i);
        writer.writeInt(5, this.orientation);
        writer.writeInt(6, this.format);
        byte[] bytes = this.data;
        // The byte array field is left out entirely when there is no data
        if (bytes != null) {
            int fieldStart = writer.beginField(7);
            ((Parcel) writer.parcel).writeByteArray(bytes);
            writer.finish(fieldStart);
        }
        writer.finish(start);
    }

    public ImageFrame(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.width = reader.readInt(2);
        this.height = reader.readInt(3);
        this.bitmap = (Bitmap) reader.readParcelable(Bitmap.CREATOR);
        this.orientation = reader.readInt(5);
        this.format = reader.readInt(6);
        byte[] bytes;
        // An absent field 7 means the sender had no byte array, so data stays null rather than
        // empty.
        if (!reader.fieldPositions.containsKey(7)) {
            bytes = null;
        } else {
            int size = reader.readFieldSize(7);
            // A zero-size field yields an empty array without touching the parcel.
            if (size == 0) {
                bytes = new byte[0];
            } else {
                // The start position is saved so the cursor can be moved to exactly the field end
                // given by the header, whatever createByteArray consumed.
                int dataPosition = reader.parcel.dataPosition();
                bytes = reader.parcel.createByteArray();
                reader.parcel.setDataPosition(dataPosition + size);
            }
        }
        this.data = bytes;
        // Runs last so the parcel is left past this object.
        reader.seekToEnd();
    }
}
