package unnamed;

/**
 * Predicate that answers true or false for one int value.
 */
public interface IntFilter {
    boolean test(int i);
}
