/*
 * Builds, once at class load, a map from packed id pairs to converters between the primary and
 * secondary colour models. It holds an identity converter for primary to itself and one converter
 * each way between the two models.
 */
package unnamed;

public abstract class TransitionMap {
    public static final IntKeyedMap transitions;

    static {
        ColorModel primary = ColorModels.primary;
        int primaryId = primary.id;
        IdentityConverter identity = new IdentityConverter(primary, primary, 1);
        ColorModel secondary = ColorModels.secondary;
        // Keys pack the source id in the low 6 bits and the target id above them
        int primaryToSecondaryKey = secondary.id << 6 | primaryId;
        Converter primaryToSecondary = new Converter(primary, secondary, 0);
        int secondaryToPrimaryKey = secondary.id | primaryId << 6;
        Converter secondaryToPrimary = new Converter(secondary, primary, 0);
        IntKeyedMap empty = IntKeyedMaps.EMPTY;

        IntKeyedMap map = new IntKeyedMap();
        // With ids 2 and 5 the keys are 130, 322 and 133. Ids must stay below 64 for keys to stay
        // distinct.
        map.put(primaryId | primaryId << 6, identity);
        map.put(primaryToSecondaryKey, primaryToSecondary);
        map.put(secondaryToPrimaryKey, secondaryToPrimary);
        transitions = map;
    }
}
