/*
 * Represents one page of recognized text (text, score, bounds, corner points and its TextBlock
 * list), serialized as numbered Parcel fields. It sits between DocumentResult, which lists pages,
 * and TextBlock, whose own parcel code handles each block.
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

public final class TextPage extends BaseParcelable {
    public static final Parcelable.Creator<TextPage> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new TextPage(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new TextPage[i];
        }
    };
    public Rect bounds;
    public List<Point> corners;
    public float score;
    public List<TextBlock> blocks;
    public String text;

    public TextPage(String text, float score, Rect bounds, List<Point> corners, List<TextBlock> blocks) {
        this.text = text;
        this.score = score;
        this.bounds = bounds;
        this.corners = corners;
        this.blocks = blocks;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelWriter writer = new ParcelWriter(parcel, 2);
        int start = writer.beginObject();
        writer.writeString(2, this.text);
        writer.writeFloat(3, this.score);
        writer.writeParcelable(this.bounds, i);
        writer.writeTypedList(5, this.corners);
        // Blocks use field 6 here, while DocumentResult and TextBlock place their nested lists at
        // field 7.
        writer.writeTypedList(6, this.blocks);
        writer.finish(start);
    }

    public TextPage(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.text = reader.readString(2);
        this.score = reader.readFloat(3);
        this.bounds = (Rect) reader.readParcelable(Rect.CREATOR);
        this.corners = reader.readTypedList(5, Point.CREATOR);
        // Reads field 6 with TextBlock's creator, so each block is rebuilt by the TextBlock Parcel
        // constructor.
        this.blocks = reader.readTypedList(6, TextBlock.CREATOR);
        // Called last, leaving the parcel past this page for the next element of DocumentResult's
        // list.
        reader.seekToEnd();
    }
}
