/*
 * Holds one boolean flag, false by default, registered through FlagsFactory.
 */
package unnamed;

public final class MeasurementFlags {
    public static final BooleanFlag disableFirebaseInstanceIdFlag = FlagsFactory.instance.defineBoolean("measurement.integration.disable_firebase_instance_id", false);
}
