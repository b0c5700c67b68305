/*
 * Base holding the settings of one camera output stream, fixed at construction, with a readable
 * toString.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public abstract class StreamConfig {
    public final Size size;
    public final int format;
    public final String camera;
    public final MirrorMode mirrorMode;
    public final TimestampBase timestampBase;
    public final DynamicRange dynamicRangeProfile;
    public final StreamUseCase streamUseCase;
    public final StreamUseHint streamUseHint;
    public final List sensorPixelModes;

    public StreamConfig(Size size, int i, String cameraId, MirrorMode mirrorMode, TimestampBase timestampBase, DynamicRange dynamicRange, StreamUseCase streamUseCase, StreamUseHint streamUseHint, List list) {
        // Only size is null-checked, through getClass. The camera id and the other settings may be
        // null.
        size.getClass();
        this.size = size;
        this.format = i;
        this.camera = cameraId;
        this.mirrorMode = mirrorMode;
        this.timestampBase = timestampBase;
        this.dynamicRangeProfile = dynamicRange;
        this.streamUseCase = streamUseCase;
        this.streamUseHint = streamUseHint;
        this.sensorPixelModes = list;
    }

    @Override
    public final String toString() {
        // The format is shown by name and the camera id through CameraIds.describe, with a literal
        // null when no camera is set. For example, a 640 by 480 size prints as size=640x480.
        return "Config(size=" + this.size + ", format=" + Formats.formatName(this.format) + ", camera=" + (this.camera == null ? "null" : CameraIds.describe(this.camera)) + ", mirrorMode=" + this.mirrorMode + ", timestampBase=" + this.timestampBase + ", dynamicRangeProfile=" + this.dynamicRangeProfile + ", streamUseCase=" + this.streamUseCase + ", streamUseHint=" + this.streamUseHint + ", sensorPixelModes=" + this.sensorPixelModes + ")";
    }
}
