/*
 * Holds a lookup table sized to the constants of z11.d; the static block fills fixed positions 3,
 * 4, 2, 5 and 6 with the case numbers 1 to 5, and every other slot stays 0.
 */
package unnamed;

import dramerex.z11;

public abstract class AdFormatSwitchMap {
    public AdFormatSwitchMap() {
    }

    public static final int[] $SwitchMap$dramerex$z11$d = new int[z11.d.values().length];

    static {
        try {
            $SwitchMap$dramerex$z11$d[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$z11$d[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$z11$d[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$z11$d[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$z11$d[6] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
