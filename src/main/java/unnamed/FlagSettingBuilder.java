/*
 * Sets the flag kind on the builder's message and marks it as present in the message's bit field.
 */
package unnamed;

import dramerex.z11$a;

public final class FlagSettingBuilder extends z11$a {
    public FlagSettingBuilder(dramerex.z11 base) {
        super(base);
    }

    public final void setFlags(int flags) {
        d$4();
        dramerex.ot0 message = (dramerex.ot0) this.b;
        message.getClass();
        // The raw int is first mapped through FlagKinds.forNumber.
        dramerex.ot0.a0(message, FlagKinds.forNumber(flags));
        // record that the field has been set
        dramerex.ot0.Z(message, dramerex.ot0.Y(message) | 8);
    }
}
