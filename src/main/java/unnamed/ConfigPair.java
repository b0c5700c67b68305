/*
 * An immutable pair holding one ConfigHeader and one ConfigPayload, with no null checks, so either
 * field may be null.
 */
package unnamed;

public final class ConfigPair {
   public final ConfigHeader header;
   public final ConfigPayload payload;

   public ConfigPair(ConfigHeader header, ConfigPayload payload) {
      this.header = header;
      this.payload = payload;
   }
}
