/*
 * Holds one recognized line (its text, score, bounds, corner points and label) and writes and
 * reads it as numbered Parcel fields. It is the innermost level, listed inside TextBlock.
 */
package ocr;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.parcel.BaseParcelable;
import app.parcel.ParcelReader;
import writer.ParcelWriter;

public final class TextLine extends BaseParcelable {
    public static final Parcelable.Creator<TextLine> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new TextLine(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TextLine[size];
        }
    };
    public Rect bounds;
    public List<Point> corners;
    public float score;
    public String label;
    public String text;

    /**
     * Stores the given list and rectangle references as they are; nothing is copied here.
     */
    public TextLine(String text, float score, Rect bounds, List<Point> corners, String label) {
        this.text = text;
        this.score = score;
        this.bounds = bounds;
        this.corners = corners;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelWriter writer = new ParcelWriter(parcel, 2);
        int start = writer.beginObject();
        writer.writeString(2, this.text);
        writer.writeFloat(3, this.score);
        // Bounds is written without a field id, matched by the id-less readParcelable in the
        // Parcel constructor.
        writer.writeParcelable(this.bounds, i);
        writer.writeTypedList(5, this.corners);
        writer.writeString(6, this.label);
        writer.finish(start);
    }

    public TextLine(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.text = reader.readString(2);
        this.score = reader.readFloat(3);
        this.bounds = (Rect) reader.readParcelable(Rect.CREATOR);
        this.corners = reader.readTypedList(5, Point.CREATOR);
        this.label = reader.readString(6);
        // Called after all fields, leaving the parcel past this line so TextBlock's list reading
        // can continue with the next one.
        reader.seekToEnd();
    }
}
