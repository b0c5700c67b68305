/*
 * Lookup table that maps positions of AdEventInfo.Kind values to case numbers 1 to 7 for switch
 * statements over that enum.
 */
package unnamed;

import dramerex.AdEventInfo;

public abstract class AdEventSwitchMap {
    /**
     * Sized from values(), so any ordinal can index it; slots not assigned below stay 0.
     */
    public static final int[] $SwitchMap$dramerex$AdEventInfo$Kind = new int[AdEventInfo.Kind.values().length];

    static {
        try {
            // Each assignment writes a distinct slot: index 3 gives case 1, index 4 gives case 2,
            // index 2 gives case 3, and index 0 gives case 6.
            $SwitchMap$dramerex$AdEventInfo$Kind[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$AdEventInfo$Kind[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$AdEventInfo$Kind[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$AdEventInfo$Kind[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$AdEventInfo$Kind[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$AdEventInfo$Kind[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$AdEventInfo$Kind[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
