/*
 * Flag that only forwards name, namespace and the conflict switch to FlagBase.
 */
package unnamed;

public final class LabeledFlag extends FlagBase {
    public LabeledFlag(String name, String namespace, boolean canConflict) {
        super(name, namespace, canConflict);
    }
}
