/*
 * Shared encoder for ProtoMessage19 values; class setup hands FieldSetup.build a chain of field
 * tags 1 to 5, each step wrapped by c0_2.b with MenuOwner.class.
 */
package app.media;

import java.io.IOException;

import encoding.RecordEncoder;
import encoding.RecordOutput;

public final class ProtoAdapter19 implements RecordEncoder {
    public static final ProtoAdapter19 INSTANCE = new ProtoAdapter19();

    static {
        // Runs once when the class loads, after INSTANCE is created because static members
        // initialize in order; tag 1 is innermost and tag 5 outermost.
        Class<MenuOwner> cls = MenuOwner.class;
        FieldSetup.build(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls, FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls, new FieldTag(1)), 2)),
                3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts come first, so a wrong value or context type fails with ClassCastException.
        ProtoMessage19 message = (ProtoMessage19) value;
        RecordOutput output = (RecordOutput) context;
        // Nothing is written; encoding always fails.
        throw null;
    }
}
