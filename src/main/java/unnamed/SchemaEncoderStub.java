/*
 * Singleton converter whose encode never completes: a null value throws NullPointerException, and
 * any other value throws ClassCastException.
 */
package unnamed;

public final class SchemaEncoderStub implements Converter {
   public static final SchemaEncoderStub INSTANCE = new SchemaEncoderStub();

   static {
      Class<SchemaProperty> first = SchemaProperty.class;
      Class<SchemaProperty> second = SchemaProperty.class;
      // When the class is first initialized, this nests three SchemaProperty entries tagged 1, 2
      // and 3 and seals the result.
      PropertyMaps.seal(PropertyMaps.entry(SchemaProperty.class, PropertyMaps.withTag(PropertyMaps.entry(second, PropertyMaps.withTag(PropertyMaps.entry(first, new SchemaTag(1)), 2)), 3)));
   }

   @Override
   public final void encode(Object value, Object context) {
      if (value == null) {
         ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
