package unnamed;

/**
 * Immutable pair of two inset values, kept in the order they were passed.
 */
public final class PairHolder {
    public final InsetValues first;
    public final InsetValues second;

    public PairHolder(InsetValues insets, InsetValues insets2) {
        this.first = insets;
        this.second = insets2;
    }
}
