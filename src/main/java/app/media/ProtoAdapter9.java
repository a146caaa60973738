/*
 * Shared encoder for ProtoMessage9 values; class setup hands FieldSetup.build a chain of field
 * tags 1 to 4, each step wrapped by c0_2.b with MenuOwner.class.
 */
package app.media;

import java.io.IOException;

import encoding.RecordEncoder;
import encoding.RecordOutput;

public final class ProtoAdapter9 implements RecordEncoder {

    public static final ProtoAdapter9 INSTANCE = new ProtoAdapter9();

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
    public final void encode(Object messageDescriptor, Object outputStream) throws IOException {
        // The casts come first, so a messageDescriptor that is not a ProtoMessage9 fails with
        // ClassCastException.
        ProtoMessage9 descriptorData = (ProtoMessage9) messageDescriptor;
        RecordOutput protoOutput = (RecordOutput) outputStream;
        // Nothing is written; encoding always fails.
        throw null;
    }
}
