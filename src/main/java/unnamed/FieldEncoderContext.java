/*
 * Writes exactly one string or boolean value for a field into one of four encoder context types,
 * chosen by kind. Kind 0 uses ProtoEncoderContext, kind 1 LegacyProtoEncoderContext, kind 2
 * ShadedProtoEncoderContext and any other kind EmbeddedProtoEncoderContext. The context passed to
 * the constructor must be of that type, or the first encode call throws ClassCastException. The
 * written flag makes each instance single-use across both methods, and fieldName and skipDefault
 * are read at each call, so any change to them must come before encoding.
 */
package unnamed;

import java.io.IOException;

public final class FieldEncoderContext implements FieldEncoderSink {
    /**
     * Set from outside the class; the constructor leaves it null.
     */
    public EncoderField fieldName;
    public final byte kind;
    /**
     * Set before the write, so an instance whose write threw still refuses a second value.
     */
    public boolean written;
    /**
     * Forwarded as the last argument of every write, and starts as false.
     */
    public boolean skipDefault;
    public final EncoderContext objectEncoderContext;

    public FieldEncoderContext(EncoderContext objectEncoderContext, byte kind) {
        this.kind = kind;
        this.written = false;
        this.skipDefault = false;
        this.objectEncoderContext = objectEncoderContext;
    }

    @Override
    public final FieldEncoderSink encodeString(String str) throws IOException {
        byte kind = this.kind;
        EncoderContext objectEncoderContext = this.objectEncoderContext;

        switch (kind) {
            case 0:
                if (this.written) {
                    throw new EncoderException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.written = true;
                ((ProtoEncoderContext) objectEncoderContext).writeString(this.fieldName, str, this.skipDefault);
                return this;

            case 1:
                if (this.written) {
                    throw new EncoderException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.written = true;
                ((LegacyProtoEncoderContext) objectEncoderContext).writeString(this.fieldName, str, this.skipDefault);
                return this;

            case 2:
                if (this.written) {
                    throw new EncoderException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.written = true;
                ((ShadedProtoEncoderContext) objectEncoderContext).writeString(this.fieldName, str, this.skipDefault);
                return this;

            default:
                if (this.written) {
                    throw new EncoderException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.written = true;
                ((EmbeddedProtoEncoderContext) objectEncoderContext).writeString(this.fieldName, str, this.skipDefault);
                return this;
        }
    }

    @Override
    public final FieldEncoderSink encodeBoolean(boolean z2) throws IOException {
        byte kind = this.kind;
        EncoderContext objectEncoderContext = this.objectEncoderContext;

        switch (kind) {
            case 0:
                if (this.written) {
                    throw new EncoderException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.written = true;
                ((ProtoEncoderContext) objectEncoderContext).writeInt(this.fieldName, z2 ? 1 : 0, this.skipDefault);
                return this;

            case 1:
                if (this.written) {
                    throw new EncoderException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.written = true;
                ((LegacyProtoEncoderContext) objectEncoderContext).writeInt(this.fieldName, z2 ? 1 : 0, this.skipDefault);
                return this;

            case 2:
                if (this.written) {
                    throw new EncoderException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.written = true;
                ((ShadedProtoEncoderContext) objectEncoderContext).writeInt(this.fieldName, z2 ? 1 : 0, this.skipDefault);
                return this;

            default:
                if (this.written) {
                    throw new EncoderException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.written = true;
                ((EmbeddedProtoEncoderContext) objectEncoderContext).writeInt(this.fieldName, z2 ? 1 : 0, this.skipDefault);
                return this;
        }
    }
}
