/*
 * Converter that writes a stack frame record as five named fields, pc, symbol, file, offset and
 * importance, in that order.
 */
package unnamed;

import java.io.IOException;

public final class FrameEncoder implements Converter {
    public static final FrameEncoder INSTANCE = new FrameEncoder();
    public static final FieldDescriptor pcKey = FieldDescriptor.of("pc");
    public static final FieldDescriptor symbolKey = FieldDescriptor.of("symbol");
    public static final FieldDescriptor fileKey = FieldDescriptor.of("file");
    public static final FieldDescriptor offsetKey = FieldDescriptor.of("offset");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Every field is read through a cast to FrameRecord, so the value must be that subtype and
        // not just a Frame.
        Frame frame = (Frame) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The pc field is filled from the record's timestamp as a long; offset is also written as
        // a long and importance as an int.
        objectEncoderContext.addLong(pcKey, ((FrameRecord) frame).timestamp);
        objectEncoderContext.add(symbolKey, ((FrameRecord) frame).symbol);
        objectEncoderContext.add(fileKey, ((FrameRecord) frame).file);
        objectEncoderContext.addLong(offsetKey, ((FrameRecord) frame).offset);
        objectEncoderContext.addInt(importanceKey, ((FrameRecord) frame).importance);
    }
}
