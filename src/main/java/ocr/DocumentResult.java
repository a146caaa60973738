/*
 * Carries a whole recognition result (text, score, bounds, corner points, label and a list of
 * TextPage objects) across a Parcel. writeToParcel and the Parcel constructor must use the same
 * field ids, because the reader looks fields up by id. Each nested page is written and read
 * through TextPage's own parcel code, which in turn handles blocks and lines.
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

public final class DocumentResult extends BaseParcelable {
    public static final Parcelable.Creator<DocumentResult> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new DocumentResult(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new DocumentResult[i];
        }
    };
    public Rect bounds;
    public List<Point> corners;
    public float score;
    public String label;
    public List<TextPage> pages;
    public String text;

    public DocumentResult() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelWriter writer = new ParcelWriter(parcel, 2);
        int start = writer.beginObject();
        writer.writeString(2, this.text);
        writer.writeFloat(3, this.score);
        // Bounds is written without a field id, matched by the id-less readParcelable call in the
        // Parcel constructor.
        writer.writeParcelable(this.bounds, i);
        writer.writeTypedList(5, this.corners);
        writer.writeString(6, this.label);
        writer.writeTypedList(7, this.pages);
        writer.finish(start);
    }

    public DocumentResult(String text, float score, Rect bounds, List<Point> corners, String label, List<TextPage> pages) {
        this.text = text;
        this.score = score;
        this.bounds = bounds;
        this.corners = corners;
        this.label = label;
        this.pages = pages;
    }

    public DocumentResult(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.text = reader.readString(2);
        this.score = reader.readFloat(3);
        this.bounds = (Rect) reader.readParcelable(Rect.CREATOR);
        this.corners = reader.readTypedList(5, Point.CREATOR);
        this.label = reader.readString(6);
        this.pages = reader.readTypedList(7, TextPage.CREATOR);
        // Called after every field is read, so the parcel is left past this object for whatever
        // follows.
        reader.seekToEnd();
    }
}
