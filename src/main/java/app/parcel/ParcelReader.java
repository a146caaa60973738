/*
 * Parses a size-prefixed object from an Android Parcel: the constructor reads the object header,
 * then walks the field headers up to the object's end, recording each field's data offset and size
 * in fieldIndex without decoding values. The read methods look up a field id, move the parcel to
 * the recorded offset, decode the value with the matching Parcel call, and then put the position
 * at the field's recorded end. Fields can therefore be read in any order after construction. For a
 * missing field the read methods return null or zero, while seekField and seekToIntField throw.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public final class ParcelReader {

    /**
     * Maps field id to {data offset, size}; a repeated id keeps only its last occurrence because
     * put overwrites.
     */
    public HashMap<Integer, Integer[]> fieldIndex = new HashMap<>();
    public Parcel parcel;
    /**
     * Absolute position just past the object's data; it bounds field sizes and is the target of
     * seekToEnd.
     */
    public int end;

    public ParcelReader(Parcel in) {
        this.parcel = in;
        // 头部: 低 16 位为魔数 0xFEEE，高 16 位为大小；高 16 位为 0xFFFF 时大小在下一个 int 中
        int tag = in.readInt();
        int header = (tag & 0xFFFF);
        int objectSize;
        // Example: tag 0x0008FEEE has upper half 0x0008, so the size is 8, while tag 0xFFFFFEEE
        // takes the size from the next int; the shift binds tighter than the mask.
        if ((tag & 0xFFFF0000) != 0xFFFF0000)
            objectSize = tag >> 16 & 0xFFFF;
        else
            objectSize = this.parcel.readInt();
        // The header is checked only after the size has been consumed, so on failure the position
        // has already moved past the size.
        if (header != 0xFEEE)
            throw new ParcelException("Expected object header. Got 0x" + Integer.toHexString(header));

        int start = this.parcel.dataPosition();
        end = start + objectSize;
        // end < start catches a negative extended size or int overflow, and end > dataSize rejects
        // sizes longer than the buffer.
        if (end < start || end > this.parcel.dataSize())
            throw new ParcelException("Size read is invalid start=" + start + " end=" + end);

        while (true) {
            if (this.parcel.dataPosition() >= end) {
                if (this.parcel.dataPosition() != end) {
                    throw new ParcelException("Overread allowed size end=" + end);
                }
                return;
            }

            // 每个字段的头部格式与对象头部相同: 低 16 位为字段 id
            int fieldTag = this.parcel.readInt();

            int fieldId = (fieldTag & 0xFFFF);
            int size;
            if ((fieldTag & 0xFFFF0000) != 0xFFFF0000) {
                size = fieldTag >> 16 & 0xFFFF;
            } else {
                size = this.parcel.readInt();
            }

            int fieldStart = this.parcel.dataPosition();
            // Rejects negative sizes and fields reaching past end; if the field header itself was
            // read past end, the right side is negative and any size fails.
            if (size < 0 || size > end - fieldStart)
                throw new ParcelException("Field size is invalid id=" + fieldId + " start=" + fieldStart + " size=" + size + " end=" + end);

            fieldIndex.put(fieldId, new Integer[]{fieldStart, size});
            // Skips the field body so the next pass reads the next field header.
            this.parcel.setDataPosition(fieldStart + size);
        }
    }

    public final String readString(int n) {
        // n 指向由[offset,length] 构成的一个字段，读取这个字段并返回它转为 string
        if (!fieldIndex.containsKey(n)) {
            return null;
        }
        int size = seekField(n); // 把 parcel 定位到这个字段
        // A zero-size field is treated like a missing one and returns null.
        if (size == 0) {
            return null;
        }
        int dp = this.parcel.dataPosition(); // 记录没有读数据之前的 offset
        String str = this.parcel.readString(); // 读取字段的内容并转换为字符串str
        // The position comes from the recorded size, not from where readString stopped, so bytes
        // the string did not consume are skipped.
        this.parcel.setDataPosition(size + dp);
        return str;
    }

    /**
     * Reads the field as a list built with creator; a missing or zero-size field returns null.
     */
    public final <T> ArrayList<T> readTypedList(int fieldId, Parcelable.Creator<T> creator) {
        if(!fieldIndex.containsKey(fieldId)){
            return  null;
        }
        int size = seekField(fieldId);
        if(size == 0){
            return null;
        }
        int start = this.parcel.dataPosition();
        ArrayList<T> t = this.parcel.createTypedArrayList(creator);
        this.parcel.setDataPosition(size + start);
        return t;
    }

    // 将 parcel 定位到该字段的数据处，返回数据大小
    public final int seekField(int n) {
        Integer[] val = fieldIndex.get(n);
        if (val == null) {
            throw new ParcelException("Field not exist:" + n);
        }
        this.parcel.setDataPosition(val[0]);
        return val[1];
    }

    /* 读取值为基本数据类型 */
    public final void seekToIntField(int n) {
        Integer[] off = fieldIndex.get(n);
        if (off == null) {
            throw new ParcelException("Field not exist:" + n);
        }
        this.parcel.setDataPosition(off[0]);
        Integer[] len = fieldIndex.get(n); // fieldIndex 本质上是一个map,key 为整数 id，value 整数数组[offset,length]
        if (len == null) {
            throw new ParcelException("Field not exist:" + n);
        }
        int size = len[1];
        if (size != 4) {
            throw new ParcelException("Expected size " + 4 + " got " + size + Integer.toHexString(size) + ")");
        }
    }

    /**
     * Missing field returns 0f; a present field whose size is not 4 throws instead.
     */
    public final float readFloat(int i) {
        if (!fieldIndex.containsKey(i)) {
            return 0f;
        }
        seekToIntField(i);
        return this.parcel.readFloat();
    }

    public final int readInt(int i) {
        if (!fieldIndex.containsKey(i)) {
            return 0;
        }
        seekToIntField(i);
        return this.parcel.readInt();
    }

    /**
     * Moves past the whole object so the enclosing parcel can be read on, no matter which fields
     * were read.
     */
    public final void seekToEnd() {
        this.parcel.setDataPosition(this.end);
    }

    /* 从 parcel 数据中读取子对象 */
    public final <T extends Parcelable> T readParcelable(Parcelable.Creator<T> creator) {
        // The child object is always read from field id 0x04; the position is then reset to that
        // field's end.
        if (!fieldIndex.containsKey(0x04)) {
            return null;
        }
        int size = seekField(0x04); // 字段 4 在 parcel 定位并读取大小
        if (size == 0) {
            return null;
        }
        int start = this.parcel.dataPosition();
        T t = (T) creator.createFromParcel(this.parcel);
        this.parcel.setDataPosition(size + start);
        return t;
    }

    /**
     * Unchecked, so header and size failures propagate without throws clauses.
     */
    public final class ParcelException extends RuntimeException {
        public ParcelException(String msg) {
            super(msg);
        }
    }
}
