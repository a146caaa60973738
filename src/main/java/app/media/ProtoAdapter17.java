/*
 * Shared encoder for ProtoMessage17 values; class setup hands FieldSetup.build tags 1 and 2, each
 * step wrapped by c0_2.b with MenuOwner.class.
 */
package app.media;

import java.io.IOException;

import encoding.RecordEncoder;
import encoding.RecordOutput;

public final class ProtoAdapter17 implements RecordEncoder {
    public static final ProtoAdapter17 INSTANCE = new ProtoAdapter17();

    static {
        // Runs once at class load, after INSTANCE exists; tag 1 is wrapped inside tag 2.
        Class<MenuOwner> cls = MenuOwner.class;
        FieldSetup.build(androidx.appcompat.widget.c0_2.b(cls, FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of another type fails this cast with ClassCastException.
        ProtoMessage17 message = (ProtoMessage17) value;
        RecordOutput output = (RecordOutput) context;
        // Nothing is written; encoding always fails.
        throw null;
    }
}
