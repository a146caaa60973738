/*
 * Shared encoder for ProtoMessage3 values; class setup hands FieldSetup.build a chain of field
 * tags 1 through 6, each step wrapped by c0_2.b with MenuOwner.class.
 */
package app.media;

import java.io.IOException;

import encoding.RecordEncoder;
import encoding.RecordOutput;

public final class ProtoAdapter3 implements RecordEncoder {
    public static final ProtoAdapter3 INSTANCE = new ProtoAdapter3();

    static {
        // Tag 1 is innermost and tag 6 outermost; this block runs once per class load, after
        // INSTANCE exists, since static members initialize in textual order.
        Class<MenuOwner> cls = MenuOwner.class;
        FieldSetup.build(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls, FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls, new FieldTag(1)), 2)),
                3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts run first, so a value that is not a ProtoMessage3 fails with
        // ClassCastException.
        ProtoMessage3 message = (ProtoMessage3) value;
        RecordOutput output = (RecordOutput) context;
        // Nothing is written; encoding always fails.
        throw null;
    }
}
