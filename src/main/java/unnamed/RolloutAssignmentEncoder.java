/*
 * Encodes a rollout assignment as two named fields, rolloutId and variantId, taken from the
 * ConfigSnapshot behind the given wrapper and written in that order.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements EntryEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldName ROLLOUT_ID_KEY = FieldName.of("rolloutId");
    public static final FieldName VARIANT_ID_KEY = FieldName.of("variantId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Throws ClassCastException unless obj is a ConfigSnapshot and obj2 is an EntryWriter.
        ConfigSnapshotWrapper configSnapshotWrapper = (ConfigSnapshotWrapper) obj;
        EntryWriter entryWriter = (EntryWriter) obj2;
        entryWriter.add(ROLLOUT_ID_KEY, ((ConfigSnapshot) configSnapshotWrapper).rolloutId);
        entryWriter.add(VARIANT_ID_KEY, ((ConfigSnapshot) configSnapshotWrapper).variantId);
    }
}
