/*
 * Shared encoder for ProtoMessage5 values; class setup hands FieldSetup.build field tags 1 to 3,
 * each step wrapped by c0_2.b with MenuOwner.class.
 */
package app.media;

import java.io.IOException;

import encoding.RecordEncoder;
import encoding.RecordOutput;

public final class ProtoAdapter5 implements RecordEncoder {
    public static final ProtoAdapter5 INSTANCE = new ProtoAdapter5();

    static {
        // Runs once at class load, after INSTANCE is built; tag 1 is innermost and tag 3
        // outermost.
        Class<MenuOwner> cls = MenuOwner.class;
        FieldSetup.build(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls, FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls, new FieldTag(1)), 2)),
                3)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of another type fails this cast with ClassCastException.
        ProtoMessage5 message = (ProtoMessage5) value;
        RecordOutput output = (RecordOutput) context;
        // Nothing is written; encoding always fails.
        throw null;
    }
}
