/*
 * Describes one block of recognized text and serializes it as numbered Parcel fields: its score,
 * bounds, corner points, label, TextLine list, kind, order, a flag and a scale. Lines are nested
 * through TextLine's own parcel code, and the block itself is read inside TextPage's list.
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

public final class TextBlock extends BaseParcelable {
    public static final Parcelable.Creator<TextBlock> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new TextBlock(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new TextBlock[i];
        }
    };
    public Rect bounds;
    public List<Point> corners;
    public float score;
    public float scale;
    public String label;
    public List<TextLine> lines;
    public int kind;
    public int order;
    public boolean flagged;
    public String text;

    /**
     * Parameters map to fields in order, except that scale comes last here but is field 11;
     * flagged always starts false.
     */
    public TextBlock(String text, float score, Rect bounds, List list, String label, List lines, int kind, int order, float scale) {
        this.text = text;
        this.score = score;
        this.bounds = bounds;
        this.corners = list;
        this.label = label;
        this.lines = lines;
        this.kind = kind;
        this.order = order;
        this.flagged = false;
        this.scale = scale;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelWriter writer = new ParcelWriter(parcel, 2);
        int start = writer.beginObject();
        writer.writeString(2, this.text);
        writer.writeFloat(3, this.score);
        writer.writeParcelable(this.bounds, i);
        writer.writeTypedList(5, this.corners);
        writer.writeString(6, this.label);
        writer.writeTypedList(7, this.lines);
        writer.writeInt(8, this.kind);
        writer.writeInt(9, this.order);
        boolean z = this.flagged;
        // The boolean is written by hand as a header of size 4 followed by 1 or 0 as an int.
        writer.writeHeader(10, 4);
        ((Parcel) writer.parcel).writeInt(z ? 1 : 0);
        writer.writeFloat(11, this.scale);
        writer.finish(start);
    }

    public TextBlock(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.text = reader.readString(2);
        this.score = reader.readFloat(3);
        this.bounds = (Rect) reader.readParcelable(Rect.CREATOR);
        this.corners = reader.readTypedList(5, Point.CREATOR);
        this.label = reader.readString(6);
        this.lines = reader.readTypedList(7, TextLine.CREATOR);
        this.kind = reader.readInt(8);
        this.order = reader.readInt(9);
        boolean flagged;
        // A missing field 10 reads as false. Otherwise the size is checked and any nonzero int
        // means true, so a stored 1 returns true.
        if (reader.fieldPositions.containsKey(10)) {
            reader.checkFieldSize(10);
            flagged = reader.parcel.readInt() != 0;
        } else {
            flagged = false;
        }
        this.flagged = flagged;
        this.scale = reader.readFloat(11);
        // Called last, so the parcel ends up past this block for the next list element.
        reader.seekToEnd();
    }
}
