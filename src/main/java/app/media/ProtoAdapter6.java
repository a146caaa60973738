/*
 * Shared encoder for ProtoMessage6 values; loading the class hands FieldSetup.build the longest
 * tag chain here, tags 1 through 9, each step wrapped by c0_2.b with MenuOwner.class.
 */
package app.media;

import java.io.IOException;

import encoding.RecordEncoder;
import encoding.RecordOutput;

public final class ProtoAdapter6 implements RecordEncoder {
    public static final ProtoAdapter6 INSTANCE = new ProtoAdapter6();

    static {
        // Nesting reads inside out: tag 1 is wrapped first and tag 9 last, so the outermost call
        // carries 9. This block runs once per class load, after INSTANCE exists, because static
        // members initialize in textual order.
        Class<MenuOwner> cls = MenuOwner.class;
        FieldSetup.build(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls,
                FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls, FieldTags.tagged(androidx.appcompat.widget.c0_2.b(cls, new FieldTag(1)), 2)),
                3)), 4)), 5)), 6)), 7)), 8)), 9)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts run before anything else, so a value that is not a ProtoMessage6 or a context
        // that is not a RecordOutput fails with ClassCastException.
        ProtoMessage6 message = (ProtoMessage6) value;
        RecordOutput output = (RecordOutput) context;
        // Nothing is written; encoding always fails.
        throw null;
    }
}
