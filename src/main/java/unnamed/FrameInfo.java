/*
 * Read-only frame view: duration in nanoseconds, fraction and timeline spec.
 */
package unnamed;

public interface FrameInfo {

    long getDurationNanos();

    float getFraction();

    TimelineSpec getTimeline();
}
