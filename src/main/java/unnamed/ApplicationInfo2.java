/*
 * Immutable value holding an application's execution info, custom attributes, internal keys,
 * background flag, process details and UI orientation. It gives value-based equality, hashing and
 * a readable text form. equals, hashCode and toString all cover the same seven fields, so two
 * instances built from equal arguments compare equal and hash alike. toBuilder hands those field
 * values to a fresh ApplicationBuilder so that a changed copy can be made.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ApplicationInfo2 extends ApplicationBase {
    public final ExecutionInfo execution;
    public final List customAttributes;
    public final List internalKeys;
    public final Boolean background;
    public final ProcessDetails currentProcessDetails;
    public final List appProcessDetails;
    public final int uiOrientation;

    public ApplicationInfo2(ExecutionInfo execution, List customAttributes, List internalKeys, Boolean background, ProcessDetails currentProcessDetails, List appProcessDetails, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
        this.uiOrientation = uiOrientation;
    }

    /**
     * The builder receives the same references, so the lists are shared with this instance rather
     * than copied.
     */
    public final ApplicationBuilder toBuilder() {
        ApplicationBuilder builder = new ApplicationBuilder();
        builder.execution = execution;
        builder.customAttributes = customAttributes;
        builder.internalKeys = internalKeys;
        builder.background = background;
        builder.currentProcessDetails = currentProcessDetails;
        builder.appProcessDetails = appProcessDetails;
        builder.uiOrientation = uiOrientation;
        builder.setFlags = 1;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ApplicationBase) {
            ApplicationInfo2 that = (ApplicationInfo2) obj;
            // Every field but execution is compared with Objects.equals, so two nulls count as
            // equal, which matches the zero that hashCode uses for a null field. uiOrientation is
            // compared as a primitive.
            return this.execution.equals(that.execution) && Objects.equals(this.customAttributes, that.customAttributes) && Objects.equals(this.internalKeys, that.internalKeys) && Objects.equals(this.background, that.background) && Objects.equals(this.currentProcessDetails, that.currentProcessDetails) && Objects.equals(this.appProcessDetails, that.appProcessDetails) && this.uiOrientation == that.uiOrientation;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from execution's hash xored with 1000003. For each later field it multiplies the
        // running value by 1000003 and xors in that field's hash, using 0 for null. uiOrientation
        // is xored in last with no final multiply, so the same values in a different field order
        // give a different hash.
        return (((((((this.execution.hashCode() ^ 1000003) * 1000003) ^
                (customAttributes == null ? 0 : customAttributes.hashCode())) * 1000003 ^
                (internalKeys == null ? 0 : internalKeys.hashCode())) * 1000003 ^
                (background == null ? 0 : background.hashCode())) * 1000003 ^
                (currentProcessDetails == null ? 0 : currentProcessDetails.hashCode())) * 1000003 ^
                (appProcessDetails != null ? appProcessDetails.hashCode() : 0)) * 1000003 ^
                this.uiOrientation;
    }

    @Override
    public final String toString() {
        // Lists fields in declaration order inside Application{...}, for example
        // Application{execution=..., ..., uiOrientation=1}.
        return "Application{execution=" + this.execution +
                ", customAttributes=" + this.customAttributes +
                ", internalKeys=" + this.internalKeys +
                ", background=" + this.background +
                ", currentProcessDetails=" + this.currentProcessDetails +
                ", appProcessDetails=" + this.appProcessDetails +
                ", uiOrientation=" + this.uiOrientation + "}";
    }
}
