/*
 * Shared encoder for ProtoMessage13 values; class setup hands FieldSetup.build field tags 1 to 3,
 * each step wrapped by c0_2.b with MenuOwner.class.
 */
package app.media;

import java.io.IOException;

import encoding.RecordEncoder;
import encoding.RecordOutput;

public final class ProtoAdapter13 implements RecordEncoder {
    public static final ProtoAdapter13 INSTANCE = new ProtoAdapter13();

    static {
        // Runs once at class load, after INSTANCE exists; tag 1 is innermost and tag 3 outermost.
        Class<MenuOwner> cls = MenuOwner.class;
        FieldSetup.build(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls, FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls, new FieldTag(1)), 2)),
                3)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts come first, so a wrong argument type fails with ClassCastException.
        ProtoMessage13 message = (ProtoMessage13) value;
        RecordOutput output = (RecordOutput) context;
        // Nothing is written; encoding always fails.
        throw null;
    }
}
