/*
 * Holds a fixed description of one output, apart from the mutable cache field. isValidOutput
 * decides whether its media policy and options form an accepted combination.
 */
package unnamed;

import android.util.Size;

public final class OutputConfig {
    public final int format;
    public final Size size;
    public final int flags;
    public final String label;
    public final AlignmentSpec alignment;
    public final PolicySpec policy;
    public final CallbackSpec callback;
    public final MediaPolicy mediaPolicy;
    public final AppSupport extras;
    public final OutputOptions options;
    public OutputCache cache;

    public OutputConfig(int variant, Size size, int flags, String label, AlignmentSpec alignment, PolicySpec policy, CallbackSpec callback, MediaPolicy mediaPolicy, AppSupport extras, OutputOptions options) {
        // Throws NullPointerException when size or label is null; the other reference arguments
        // may be null.
        size.getClass();
        label.getClass();
        this.format = variant;
        this.size = size;
        this.flags = flags;
        this.label = label;
        this.alignment = alignment;
        this.policy = policy;
        this.callback = callback;
        this.mediaPolicy = mediaPolicy;
        this.extras = extras;
        this.options = options;
    }

    public final boolean isValidOutput() {
        MediaPolicy mediaPolicy = this.mediaPolicy;
        if (mediaPolicy != null) {
            long value = mediaPolicy.value;
            // Returns false only when mediaPolicy is set to a value other than 0, 1 or 3 and
            // options is also set to a value other than 0 or 1. For example, policy 2 with options
            // 2 is rejected, while policy 2 with null options passes.
            if (!MediaPolicy.equalsValue(value, 0L) && !MediaPolicy.equalsValue(value, 1L) && !MediaPolicy.equalsValue(value, 3L)) {
                OutputOptions options = this.options;
                if (options != null) {
                    long flags = options.value;
                    if (!OutputOptions.equalsValue(flags, 0L) && !OutputOptions.equalsValue(flags, 1L)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return StringHelpers.prefixed(this.format, "Output-");
    }
}
