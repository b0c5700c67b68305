/*
 * Singleton converter that writes a TimeRange as two fields, startMs with tag 1 and then endMs
 * with tag 2.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements Converter {
   public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
   public static final FieldDescriptor startMsField;
   public static final FieldDescriptor endMsField;

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // A value that is not a TimeRange fails here with ClassCastException before anything is
      // written.
      TimeRange range = (TimeRange)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      encoderContext.add(startMsField, range.startMs);
      encoderContext.add(endMsField, range.endMs);
   }

   static {
      // Each descriptor gets its own one-entry property map, copied through PropertyMaps before
      // use.
      HashMap startProperties = CommonUtils.singleEntryMap(FieldProperty.class, new FieldTag(1));
      startMsField = new FieldDescriptor("startMs", PropertyMaps.copyOf(startProperties));
      HashMap endProperties = CommonUtils.singleEntryMap(FieldProperty.class, new FieldTag(2));
      endMsField = new FieldDescriptor("endMs", PropertyMaps.copyOf(endProperties));
   }
}
