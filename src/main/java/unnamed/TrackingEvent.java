/*
 * An immutable record of one tracking event, whose eleven public fields are each set once in the
 * constructor.
 */
package unnamed;

public final class TrackingEvent {
   public final long time;
   public final String name;
   public final String category;
   public final EventSource source;
   public final String label;
   public final String value;
   public final byte flags;
   public final int count;
   public final String detail;
   public final String tag;
   public final String note;

   public TrackingEvent(long time, String name, String category, EventSource source, String label, String value, int flags, int count, String detail, String tag, String note) {
      this.time = time;
      this.name = name;
      this.category = category;
      this.source = source;
      this.label = label;
      this.value = value;
      // flags arrives as an int but is narrowed to a byte, keeping only its low 8 bits. For
      // example, 0x1FF is stored as -1.
      this.flags = (byte)flags;
      this.count = count;
      this.detail = detail;
      this.tag = tag;
      this.note = note;
   }
}
