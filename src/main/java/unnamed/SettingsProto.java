/*
 * A message type with one list field whose dispatchMethod answers numbered runtime queries: 1
 * gives the byte 1, 3 gives schema info, 4 a new instance, 5 a builder and 6 the shared default
 * instance. Any other number gives null.
 */
package unnamed;

public final class SettingsProto extends MessageBase {
   private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
   private LanguageList zbd = EmptyLists.EMPTY;

   static {
      // The default instance is registered under this class when the class loads.
      MessageBase.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dispatchMethod(int method, MessageBase other) {
      // The method number is shifted down by one. For example, method 3 becomes index 2 and takes
      // the schema branch, while method 2 becomes index 1 and falls through to null.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  return index != 5 ? null : DEFAULT_INSTANCE;
               } else {
                  return new SettingsBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new SettingsProto();
            }
         } else {
            // The schema info pairs the default instance with this object array, whose second slot
            // names the field class.
            Object[] objects = new Object[]{"", SettingsField.class};
            SettingsProto defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         }
      } else {
         return (byte) 1;
      }
   }
}
