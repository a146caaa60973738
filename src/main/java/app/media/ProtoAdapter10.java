/*
 * Shared encoder for ProtoMessage10 values; class setup hands FieldSetup.build a chain of field
 * tags 1 to 4, each step wrapped by c0_2.b with MenuOwner.class.
 */
package app.media;

import java.io.IOException;

import encoding.RecordEncoder;
import encoding.RecordOutput;

public final class ProtoAdapter10 implements RecordEncoder {

    public static final ProtoAdapter10 INSTANCE = new ProtoAdapter10();

    static {
        // Runs once at class load, after INSTANCE is created; tag 1 sits innermost and tag 4
        // outermost.
        Class<MenuOwner> cls = MenuOwner.class;
        FieldSetup.build(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls, FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls, new FieldTag(1)), 2)),
                3)), 4)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts come first, so a wrong value or context type fails with ClassCastException.
        ProtoMessage10 message = (ProtoMessage10) value;
        RecordOutput output = (RecordOutput) context;
        // Nothing is written; encoding always fails.
        throw null;
    }
}
