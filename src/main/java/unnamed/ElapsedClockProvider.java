package unnamed;

import android.os.SystemClock;

public abstract class ElapsedClockProvider {
   public static final ClockSource clock;

   static {
      // Use the nanosecond clock when it is available, else fall back to milliseconds.
      ClockSource source;
      try {
         SystemClock.elapsedRealtimeNanos();
         source = new ClockSource((byte)0);
      } catch (Throwable e) {
         SystemClock.elapsedRealtime();
         source = new ClockSource((byte)1);
      }
      clock = source;
   }
}
