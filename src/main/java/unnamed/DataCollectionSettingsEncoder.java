/*
 * Converter that writes a DataCollectionStatus as three named fields, always in the same fixed
 * order.
 */
package unnamed;

import java.io.IOException;

public final class DataCollectionSettingsEncoder implements Converter {
    public static final DataCollectionSettingsEncoder INSTANCE = new DataCollectionSettingsEncoder();
    public static final FieldDescriptor performanceKey = FieldDescriptor.of("performance");
    public static final FieldDescriptor crashlyticsKey = FieldDescriptor.of("crashlytics");
    public static final FieldDescriptor samplingRateKey = FieldDescriptor.of("sessionSamplingRate");

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the encoder is handed other types.
        DataCollectionStatus settings = (DataCollectionStatus)obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)obj2;
        objectEncoderContext.add(performanceKey, settings.performance);
        objectEncoderContext.add(crashlyticsKey, settings.crashlytics);
        // The sampling rate goes through addDouble, while the first two fields use the generic add
        // overload.
        objectEncoderContext.addDouble(samplingRateKey, settings.sessionSamplingRate);
    }
}
